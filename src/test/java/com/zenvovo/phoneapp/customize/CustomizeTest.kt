package com.zenvovo.phoneapp.customize

import android.content.Intent
import android.os.Looper
import android.telecom.Call
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.call.answer.GlowAnswerFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.galveRia.GalveRiaNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomizeTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The next incoming call's answer area, as the call service opens the call screen
    private fun nextCallAnswerFragment(): Class<*> {
        bindCallService(app).receive(TelecomHost().call("+15550100", Call.STATE_RINGING))
        val activity = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.answer_container)!!.javaClass
    }

    private fun openAnsweringStyles() =
        Robolectric.buildActivity(GalveRiaNew::class.java, Intent(app, GalveRiaNew::class.java)).setup().get().also { idle() }

    // Taps the style named [name] in the chooser's list
    private fun GalveRiaNew.choose(name: String) {
        val list = binding.ansStyleList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val item = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.desc).text == name }
        item.performClick()
        idle()
    }

    @Test
    fun chosenAnsweringStyleIsSavedPreviewedAndShownByTheNextCall() {
        val chooser = openAnsweringStyles()
        chooser.choose(app.getString(R.string.answer_style_google))
        assertEquals("AS_GOOGLE_L", prefs.getString("ans_style", null))
        assertEquals(GlowAnswerFragment::class.java, chooser.supportFragmentManager.findFragmentByTag("answer_style")!!.javaClass)
        chooser.finish()
        assertEquals(GlowAnswerFragment::class.java, nextCallAnswerFragment())
    }

    @Test
    fun leavingTheChooserWithoutChoosingKeepsTheOldStyle() {
        prefs.edit().putString("ans_style", "AS_SWIPE").commit()
        openAnsweringStyles().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(SwipeUp::class.java, nextCallAnswerFragment())
    }
}
