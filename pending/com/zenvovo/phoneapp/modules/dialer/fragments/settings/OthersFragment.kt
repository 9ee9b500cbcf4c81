package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import app.ui.fragment.AnalyticsEvent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zenvovo.phoneapp.R
import extensions.logEvent
import extensions.showToast
import storage.deleteDirectory
import storage.getTempDirectory
import ui.launchActionSafely
import java.io.File

class OthersFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.others_fragment, rootKey)
        val callingAccounts = findPreference<Preference>("callingAccounts")!!
        val accessibility = findPreference<Preference>("accessbility")!!
        val systemCallSettings = findPreference<Preference>("systemCallSetting")!!
        val clearCache = findPreference<Preference>("clearCache")!!
        clearCache.onPreferenceClickListener = OthersPreferenceListener(this)
        callingAccounts.onPreferenceClickListener = ViewModelCallback(this)
        systemCallSettings.onPreferenceClickListener = ContactNameCallback(this)
        accessibility.onPreferenceClickListener = GoogleDriveHelper(this)
    }

    companion object {
        fun showCallSettings(target: OthersFragment, invoke: Preference): Boolean {
            target.launchActionSafely("android.telecom.action.SHOW_CALL_SETTINGS")
            return true
        }

        fun changePhoneAccounts(target: OthersFragment, invoke: Preference): Boolean {
            target.launchActionSafely("android.telecom.action.CHANGE_PHONE_ACCOUNTS")
            return true
        }

        fun clearCache(target: OthersFragment, invoke: Preference): Boolean {
            AnalyticsEvent("CACHE_CLEARED", 1).logEvent()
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
