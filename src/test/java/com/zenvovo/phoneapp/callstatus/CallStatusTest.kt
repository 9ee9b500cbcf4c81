package com.zenvovo.phoneapp.callstatus

import android.Manifest
import android.os.Looper
import android.telecom.Call
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class CallStatusTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val server = ReplacementServer.start()

    @After
    fun stop() {
        server.stop()
        forgetAppSingletons(app)
    }

    @Test
    fun incomingCallFromANumberWithAStatusShowsItOnTheCallScreen() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("jolt_server_base_url", server.rootUrl)
            .putString("ans_style", "AS_DEFAULT").commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        server.callStatuses["+15550100"] = mapOf("emoji" to "\uD83E\uDD1D", "status" to "In a meeting")
        val service = bindCallService(app)
        shadowOf(Looper.getMainLooper()).idle()
        val call = TelecomHost().call("+15550100", Call.STATE_RINGING)
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitTrue { screen.findViewById<View>(R.id.callStatusCard)?.visibility == View.VISIBLE }
        assertEquals("In a meeting", screen.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("\uD83E\uDD1D", screen.findViewById<TextView>(R.id.emoji).text.toString())
    }
}
