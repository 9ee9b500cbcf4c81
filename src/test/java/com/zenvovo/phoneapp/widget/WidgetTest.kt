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

    @Test
    fun withoutAWidgetIdNothingIsCalled() {
        val action = tapCall(AppWidgetManager.INVALID_APPWIDGET_ID)
        assertTrue(shadowOf(telecom).allOutgoingCalls.isEmpty())
        assertTrue(action.isFinishing)
    }
}
