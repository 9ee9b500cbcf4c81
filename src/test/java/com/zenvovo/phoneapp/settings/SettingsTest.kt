package com.zenvovo.phoneapp.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import android.content.DialogInterface
import android.widget.EditText
import app.ui.sheets.FeedbackSheet
import app.ui.sheets.ThemeChooserBs
import app.util.CallPreferences
import com.zenvovo.phoneapp.ui.activities.ContactSupport
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import utils.ViewUtils
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AppearanceFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AutoRedialSetting
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.CallSIMFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.ConfigurationFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.JoltSettingsFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.MiscellaneousSettingsFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.OthersFragment
import app.ui.sheets.ConfirmBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() {
        // a changed night mode recreates every screen AppCompat knows, earlier tests' too: forget them and go back
        // to the mode the next test's first screen sets
        forgetOtherScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        java.util.Locale.setDefault(java.util.Locale.US)
        forgetAppSingletons(app)
    }

    private fun forgetOtherScreens() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Opens the main screen's overflow menu and clicks the item with [title]; returns the main screen.
    private fun clickOverflowItem(title: String): DialerActivityv2 {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        idle()
        main.binding.searchBar.more.performClick()
        idle()
        @Suppress("DEPRECATION")
        val list = shadowOf(app).latestPopupWindow.contentView.let {
            it as? ListView ?: it.findViewById<ListView>(android.R.id.list)
        }
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
        return main
    }

    private fun <T : Activity> startedFrom(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun MySettingsActivity.page(): PreferenceFragmentCompat =
        supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat

    private fun MySettingsActivity.title(): String =
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString()

    private fun MySettingsActivity.click(key: String) {
        page().findPreference<Preference>(key)!!.performClick()
        idle()
    }

    @Test
    fun overflowSettingsOpensTheSettingsScreenAndEachPageOpensFromItsPreference() {
        val settings = startedFrom(clickOverflowItem("Settings"), MySettingsActivity::class.java)
        assertTrue(settings.page() is JoltSettingsFragment)
        assertEquals("Settings", settings.title())

        val pages = listOf(
            "appearance" to AppearanceFragment::class.java,
            "configuration" to ConfigurationFragment::class.java,
            "call_sim" to CallSIMFragment::class.java,
            "others" to OthersFragment::class.java,
            "miscellaneous" to MiscellaneousSettingsFragment::class.java,
        )
        for ((key, page) in pages) {
            val title = settings.page().findPreference<Preference>(key)!!.title.toString()
            settings.click(key)
            assertEquals(page, settings.page().javaClass)
            assertEquals(title, settings.title())
            settings.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(settings.page() is JoltSettingsFragment)
        }
        // auto redial opens from the configuration page
        settings.click("configuration")
        settings.click("pref_auto_redial_setting")
        assertTrue(settings.page() is AutoRedialSetting)
        assertEquals("Auto redial", settings.title())
    }

    private fun settingsPage(vararg keys: String): MySettingsActivity {
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        idle()
        keys.forEach { settings.click(it) }
        return settings
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theThemeChosenInTheSheetIsSavedAndApplied() {
        val appearance = settingsPage("appearance")
        appearance.click("pref_theme")
        val sheet = appearance.page().childFragmentManager.findFragmentByTag("theme_chooser") as ThemeChooserBs
        forgetOtherScreens()
        sheet.requireView().findViewById<android.view.View>(R.id.darkTheme).performClick()
        idle()
        // saved where every screen reads it when it starts (BaseActivity.applyAppTheme through DhunUtil)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DhunUtil.getSavedThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(sheet.requireView().findViewById<android.view.View>(R.id.darkSelected).visibility == android.view.View.VISIBLE)
    }

    @Test
    fun changedValuesAreSavedAndReadBackByTheCodeThatUsesThem() {
        // name format: surname first is saved, shown, and the app asks to restart
        val configuration = settingsPage("configuration")
        configuration.click("pref_name_format")
        shadowOf(latestDialog().listView).performItemClick(1)
        idle()
        assertTrue(ViewUtils.getPreferences(app).getBoolean("start_name_with_surname", false))
        assertEquals("Surname first", configuration.page().findPreference<Preference>("pref_name_format")!!.summary)
        assertEquals("App restart required", latestDialog().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

        // auto redial: turning it on with voicemail off turns both on; the count is saved and summarised
        ViewUtils.getPreferences(app).edit().putBoolean("VOICEMAIL_SETTING", false).commit()
        configuration.click("pref_auto_redial_setting")
        configuration.click("pref_auto_redial")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(ViewUtils.getPreferences(app).getBoolean("VOICEMAIL_SETTING", false))
        assertTrue(CallPreferences.isAutoRedialEnabled(app))
        configuration.click("pref_dial_stop")
        shadowOf(latestDialog().listView).performItemClick(2)
        idle()
        assertEquals("5", CallPreferences.getDialStop(app))
        assertEquals("5 calls", configuration.page().findPreference<Preference>("pref_dial_stop")!!.summary)
        configuration.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("On: up to 5 calls", configuration.page().findPreference<Preference>("pref_auto_redial_setting")!!.summary)
    }

    @Test
    fun anUnknownRedialCountShowsNoCount() {
        ViewUtils.getPreferences(app).edit().putString("pref_dial_stop", "").commit()
        val autoRedial = settingsPage("configuration", "pref_auto_redial_setting")
        assertEquals("", autoRedial.page().findPreference<Preference>("pref_dial_stop")!!.summary.toString().trim())
    }

    @Test
    fun systemScreenPreferencesStartTheirIntents() {
        val others = settingsPage("others")
        others.click("callingAccounts")
        assertEquals("android.telecom.action.CHANGE_PHONE_ACCOUNTS", shadowOf(others).nextStartedActivity.action)
        others.click("accessbility")
        assertEquals("android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS", shadowOf(others).nextStartedActivity.action)
        val calls = settingsPage("call_sim")
        calls.click("quickResponses")
        assertEquals("android.telecom.action.SHOW_RESPOND_VIA_SMS_SETTINGS", shadowOf(calls).nextStartedActivity.action)
        // the call bubble without the overlay permission: the sheet's "Allow now" opens that permission's screen
        calls.click("call_bubble")
        val sheet = calls.page().childFragmentManager.findFragmentByTag("bubble_permission") as ConfirmBottomSheet
        listOf(sheet.binding.positive, sheet.binding.negative).single { it.text == app.getString(R.string.allow_now) }.performClick()
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(calls).nextStartedActivity.action)
    }

    @Test
    fun helpAndFeedbackSendsTheTypedTextByEmailAndRefusesAnEmptyOne() {
        val support = startedFrom(clickOverflowItem("Help & feedback"), ContactSupport::class.java)
        val message = support.findViewById<EditText>(R.id.message)
        support.findViewById<android.view.View>(R.id.send).performClick()
        assertNull(shadowOf(support).nextStartedActivity)
        assertEquals("Type your message", message.error)

        message.setText("Calls do not ring")
        support.findViewById<android.view.View>(R.id.send).performClick()
        val email = shadowOf(support).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data?.scheme)
        assertEquals("Calls do not ring", email.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun drawerFeedbackAsksForARatingThenForFeedbackOrAReview() {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        idle()
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_feedback, 0)
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("feedback") as FeedbackSheet
        val view = sheet.requireView()
        fun shown(id: Int) = view.findViewById<android.view.View>(id).visibility == android.view.View.VISIBLE

        view.findViewById<android.view.View>(R.id.star2).performClick()
        assertTrue(shown(R.id.sadLayout))
        assertFalse(shown(R.id.awesomeLayout))
        view.findViewById<android.view.View>(R.id.star5).performClick()
        assertTrue(shown(R.id.awesomeLayout))
        assertFalse(shown(R.id.sadLayout))

        view.findViewById<android.view.View>(R.id.leaveAReview).performClick()
        idle()
        assertEquals("market", shadowOf(main).nextStartedActivity.data?.scheme)

        main.binding.navView.menu.performIdentifierAction(R.id.drawer_feedback, 0)
        idle()
        val again = (main.supportFragmentManager.findFragmentByTag("feedback") as FeedbackSheet).requireView()
        again.findViewById<android.view.View>(R.id.star1).performClick()
        again.findViewById<android.view.View>(R.id.giveFeedback).performClick()
        idle()
        assertEquals(ContactSupport::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aChosenLanguageIsSavedAndTheScreensShowIt() {
        val settings = settingsPage()
        settings.click("app_language")
        val list = latestDialog().listView
        val french = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "français" }
        forgetOtherScreens()
        shadowOf(list).performItemClick(french)
        idle()
        assertEquals("fr", ViewUtils.getPreferences(app).getString("JOLT_LOCALE", null))
        assertEquals("fr", java.util.Locale.getDefault().language)
        assertEquals("français", settingsPage().page().findPreference<Preference>("app_language")!!.summary)
    }

    @Test
    fun theDefaultSimChosenInTheSettingsPlacesTheDialPadsCalls() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE)
        val telecom = app.getSystemService(android.telecom.TelecomManager::class.java)
        val sims = listOf("1", "2").map { id ->
            android.telecom.PhoneAccountHandle(android.content.ComponentName(app, MySettingsActivity::class.java), id).also {
                telecom.registerPhoneAccount(android.telecom.PhoneAccount.builder(it, "SIM $id")
                    .setCapabilities(android.telecom.PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build())
            }
        }
        val calls = settingsPage("call_sim")
        calls.click("default_sim")
        shadowOf(latestDialog().listView).performItemClick(2)
        idle()
        assertEquals("SIM 2", calls.page().findPreference<Preference>("default_sim")!!.summary)

        val dialer = Robolectric.buildActivity(biz.obretia.callingtunes.modules.dialer.activities.OnlyDialerActivity::class.java).setup().get()
        idle()
        val pad = dialer.findViewById<android.view.View>(R.id.frame_layout)
        "42".forEach { pad.findViewWithTag<android.view.View>(it.toString()).performClick() }
        pad.findViewById<android.view.View>(R.id.call_button).performClick()
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(sims[1], call.extras.getParcelable<android.telecom.PhoneAccountHandle>(android.telecom.TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
    }
}
