package com.zenvovo.phoneapp.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.preference.Preference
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
    fun forgetSingletons() = forgetAppSingletons(app)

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
}
