package com.zenvovo.phoneapp.customize

import android.content.Intent
import android.os.Looper
import android.telecom.Call
import android.widget.RadioButton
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
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import app.incall.ui.CallCardFragment
import app.incall.CallButtonsFragment
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    private fun nextCallScreen(state: Int = Call.STATE_RINGING): MainCallActivity {
        bindCallService(app).receive(TelecomHost().call("+15550100", state))
        return Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { idle() }
    }

    private fun nextCallAnswerFragment(): Class<*> =
        nextCallScreen().supportFragmentManager.findFragmentById(R.id.answer_container)!!.javaClass

    private fun <T : android.app.Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    // The drawer's "Customize call screen" opens the hub
    private fun openHub(): CustomizeCallScreenPage {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_customize, 0)
        return next(CustomizeCallScreenPage::class.java)
    }

    // The hub's answering-style tile opens the chooser
    private fun openAnsweringStyles(): GalveRiaNew {
        openHub().findViewById<View>(R.id.loading_layout).performClick()
        return next(GalveRiaNew::class.java)
    }

    // Taps the row named [name] in a chooser's list
    private fun RecyclerView.choose(name: String) {
        measure(0, 0); layout(0, 0, 1080, 4000)
        val item = (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.desc)!!.text == name }
        item.performClick()
        idle()
    }

    @Test
    fun theHubPreviewsTheSavedCallScreen() {
        prefs.edit().putString("ans_style", "AS_GOOGLE_L").putString("layout_answering", "LAYOUT_MINIMAL").commit()
        val hub = openHub()
        assertEquals(GlowAnswerFragment::class.java, hub.supportFragmentManager.fragments.single()
            .childFragmentManager.findFragmentByTag("answer_style")!!.javaClass)
        assertTrue(hub.findViewById<View>(R.id.progress_row).findViewWithTag<View>("minimal_layout_ci") != null)
    }

    @Test
    fun theHubsSwitchTurnsTheCustomBackgroundOffOnConfirmation() {
        val hub = openHub()
        hub.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.background_enabled, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(false, hub.prefs().isBackgroundEnabled())
    }

    @Test
    fun chosenAnsweringStyleIsSavedPreviewedAndShownByTheNextCall() {
        val chooser = openAnsweringStyles()
        chooser.binding.ansStyleList.choose(app.getString(R.string.answer_style_google))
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

    @Test
    fun chosenCallerCardLayoutAndToggleAreSavedAndShownByTheNextCall() {
        openHub().findViewById<View>(R.id.error_layout).performClick()
        val chooser = next(LayoutActivity::class.java)
        chooser.binding.recyclerView.choose(app.getString(R.string.layout_minimal))
        assertEquals("LAYOUT_MINIMAL", prefs.getString("layout_answering", null))
        assertTrue(chooser.binding.preview.findViewWithTag<View>("minimal_layout_ci") != null)
        chooser.binding.callStatusSwitch.apply { isPressed = true; performClick() }
        assertEquals(false, prefs.getBoolean("SHOW_CS", true))
        chooser.finish()
        // reopened, the chooser ticks the saved layout
        val list = Robolectric.buildActivity(LayoutActivity::class.java, Intent(app, LayoutActivity::class.java)).setup().get().binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val ticked = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<RadioButton>(R.id.radio)!!.isChecked }
        assertEquals(app.getString(R.string.layout_minimal), ticked.findViewById<TextView>(R.id.desc)!!.text)
        val card = nextCallScreen().supportFragmentManager.fragments.first { it is CallCardFragment }.requireView()
        assertTrue(card.findViewWithTag<View>("minimal_layout_ci") != null)
    }

    @Test
    fun chosenCallButtonStyleAndVibrationAreSavedAndShownByTheNextCall() {
        openHub().findViewById<View>(R.id.overlay_layout).performClick()
        val chooser = next(CallButtonsOption::class.java)
        chooser.binding.list.choose(app.getString(R.string.call_button_huawei))
        assertEquals(app.getString(R.string.call_button_huawei), prefs.getString("call_button_style", null))
        chooser.binding.vibrationSwitch.apply { isPressed = true; performClick() }
        assertEquals(false, prefs.getBoolean("BUTTON_VIBRATION", true))
        chooser.binding.showAddNotesOption.apply { isPressed = true; performClick() }
        chooser.finish()
        val card = nextCallScreen(Call.STATE_ACTIVE).supportFragmentManager.fragments.first { it is CallCardFragment }
        val buttons = card.childFragmentManager.findFragmentByTag("call_buttons")!!
        assertEquals(CallButtonsFragment::class.java, buttons.javaClass)
        // "add notes" turned off: the call shows no notes button
        assertEquals(View.GONE, buttons.requireView().findViewById<View>(R.id.addNotes).visibility)
    }
}
