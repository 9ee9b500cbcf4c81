/*
 * Handles taps on a widget's call or message button. It reads the widget id, phone number and
 * action from the intent and closes at once if the id or number is missing. Otherwise it places a
 * call or opens an SMS to that number, then finishes.
 */
package com.zenvovo.phoneapp.ui.widget

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.fragment.AnalyticsEvent
import calls.ContactCallHelper
import contacts.ContactUtils
import utils.log
import utils.logEvent

class WidgetActionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appWidgetId: Int =
            intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                NO_APP_WIDGET_ID
            )

        log("Widget ID : $appWidgetId")
        if (appWidgetId == NO_APP_WIDGET_ID) {
            finish()
            return
        }
        val phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        log("Number : $phoneNumber")
        if (phoneNumber.isNullOrEmpty()) {
            finish()
            return
        }
        log("Action : ${intent.action}")
        // Only calls are logged to analytics; messages are not.
        if (intent.action == "CALL_FROM_WIDGET") {
            logEvent(AnalyticsEvent("WIDGET_CALL", 1))
            ContactCallHelper.callNumber(this, phoneNumber)
            finish()
        } else if (intent.action == "MESSAGE_FROM_WIDGET") {
            ContactUtils.sendSMS(this, phoneNumber)
            finish()
        }
    }

    companion object {
        /**
         * Equal to the platform's invalid id, so an intent without the extra reads as this value.
         */
        const val NO_APP_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID
    }
}
