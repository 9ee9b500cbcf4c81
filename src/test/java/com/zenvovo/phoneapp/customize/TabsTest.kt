package com.zenvovo.phoneapp.customize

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Settings → Appearance → Tabs → Default tab → Contacts: saved, and the main screen opens on Contacts
    @Test
    fun theDefaultTabChosenInTabsIsSavedAndTheMainScreenOpensOnIt() {
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        idle()
        (settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat)
            .findPreference<Preference>("appearance")!!.performClick()
        idle()
        (settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat)
            .findPreference<Preference>("tabs")!!.performClick()
        idle()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(TabsActivity::class.java.name, intent.component?.className)
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, intent).setup().get()
        idle()
        val list = tabs.findViewById<RecyclerView>(R.id.settingList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(1, tabs.settings.prefs.getInt("DEFAULT_TAB", 0))

        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        idle()
        assertEquals(R.id.nav_contacts, main.binding.bottomNav.selectedItemId)
    }

    // Tabs: Notes unticked and the "unlabeled" style chosen: the main screen's bar has no Notes and shows no labels
    @Test
    fun aTabUntickedAndTheStyleChosenInTabsAreTheMainScreensBar() {
        val tabs = Robolectric.buildActivity(TabsActivity::class.java).setup().get()
        idle()
        val list = tabs.findViewById<RecyclerView>(R.id.tabsList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.widget.CheckBox>(R.id.tabCheck).apply { isPressed = true }.performClick()
        val settingList = tabs.findViewById<RecyclerView>(R.id.settingList)
        settingList.measure(0, 0); settingList.layout(0, 0, 1000, 2000)
        settingList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()

        val bar = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().binding.bottomNav
        assertNull(bar.menu.findItem(R.id.nav_notes))
        assertEquals(3, bar.menu.size())
        assertEquals(com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_UNLABELED, bar.labelVisibilityMode)
    }
}
