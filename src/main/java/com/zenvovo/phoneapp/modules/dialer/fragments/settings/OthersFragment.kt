/*
 * Builds the miscellaneous settings screen from the others_fragment XML and wires four entries.
 * Calling accounts, accessibility and system call settings each open a telecom system screen by
 * intent action, and clear cache deletes the temp directory. The click handlers live in the
 * companion object and take the fragment as an explicit argument, and each returns true so the
 * preference framework treats the click as handled.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import app.ui.fragment.AnalyticsEvent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zenvovo.phoneapp.R
import app.cache.CacheDirectories.deleteDirectory
import app.cache.CacheDirectories.getTempDirectory
import utils.ViewUtils
import utils.launchActionSafely
import utils.showToast
import java.io.File

class OthersFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.others_fragment, rootKey)
        // The keys must match the XML exactly, including "accessbility" as written, because a
        // missing key makes the !! throw NullPointerException while the screen is built.
        val callingAccounts = findPreference<Preference>("callingAccounts")!!
        val accessibility = findPreference<Preference>("accessbility")!!
        val systemCallSettings = findPreference<Preference>("systemCallSetting")!!
        val clearCache = findPreference<Preference>("clearCache")!!
        clearCache.onPreferenceClickListener = Preference.OnPreferenceClickListener { clearCache(this, it) }
        callingAccounts.onPreferenceClickListener = Preference.OnPreferenceClickListener { changePhoneAccounts(this, it) }
        systemCallSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener { showCallSettings(this, it) }
        accessibility.onPreferenceClickListener = Preference.OnPreferenceClickListener { showCallAccessibilitySettings(this, it) }
    }

    companion object {
        fun showCallSettings(target: OthersFragment, invoke: Preference): Boolean {
            // Each telecom handler passes only an action string to launchActionSafely.
            target.launchActionSafely("android.telecom.action.SHOW_CALL_SETTINGS")
            return true
        }

        fun changePhoneAccounts(target: OthersFragment, invoke: Preference): Boolean {
            target.launchActionSafely("android.telecom.action.CHANGE_PHONE_ACCOUNTS")
            return true
        }

        fun clearCache(target: OthersFragment, invoke: Preference): Boolean {
            // The event is logged before deletion, and the deletion runs even when the fragment is
            // detached; only the toast is skipped then, since activity is null.
            ViewUtils.logEvent(AnalyticsEvent("CACHE_CLEARED", 1))
            deleteDirectory(File(getTempDirectory()))
            target.activity?.showToast("Cache cleared!")
            return true
        }

        fun showCallAccessibilitySettings(target: OthersFragment, invoke: Preference): Boolean {
            target.launchActionSafely("android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS")
            return true
        }
    }
}
