package com.zenvovo.phoneapp.widget

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.ui.widget.WidgetActionActivity
import com.zenvovo.phoneapp.ui.widget.ContactAppWidget
import com.zenvovo.phoneapp.ui.widget.ContactAppWidgetConfigureActivity
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom get() = app.getSystemService(TelecomManager::class.java)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    // The widget's call button, as widgets.updateWidget sets it for the contact the widget was configured with
    private fun tapCall(widgetId: Int) = Robolectric.buildActivity(WidgetActionActivity::class.java,
        Intent("CALL_FROM_WIDGET").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("PHONE_NUMBER", "5550123")
    ).setup().get()

    @Test
    fun aWidgetsCallButtonCallsItsContactsNumberThroughTelecom() {
        val action = tapCall(7)
        assertEquals(Uri.fromParts("tel", "5550123", null), shadowOf(telecom).onlyOutgoingCall.address)
        assertTrue(action.isFinishing)
    }

    // The launcher adds the widget and opens its set-up, which picks the contact through the contact picker;
    // the widget then shows that contact and its call button calls the contact's number
    @Test
    fun aWidgetConfiguredWithAContactCallsThatContactsNumberWhenTapped() {
        FakeProvider.contacts().addContact(1, "Alice Moreau", "5550101")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val widgets = AppWidgetManager.getInstance(app)
        val widgetId = shadowOf(widgets).createWidget(ContactAppWidget::class.java, R.layout.contact_app_widget)
        val configure = Robolectric.buildActivity(ContactAppWidgetConfigureActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        val pick = shadowOf(configure).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContactPickerActivity::class.java, pick.intent).setup().get()
        awaitTrue { picker.contactsAdapter.itemCount == 1 }
        picker.binding.list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.binding.done.performClick()
        shadowOf(configure).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)

        val widget = shadowOf(widgets).getViewFor(widgetId)
        awaitTrue { widget.findViewById<TextView>(R.id.widget_contact_name).text.toString() == "Alice Moreau" }
        widget.findViewById<View>(R.id.widget_call).performClick()
        Robolectric.buildActivity(WidgetActionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals(Uri.fromParts("tel", "5550101", null), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun withoutAWidgetIdNothingIsCalled() {
        val action = tapCall(AppWidgetManager.INVALID_APPWIDGET_ID)
        assertTrue(shadowOf(telecom).allOutgoingCalls.isEmpty())
        assertTrue(action.isFinishing)
    }
}
