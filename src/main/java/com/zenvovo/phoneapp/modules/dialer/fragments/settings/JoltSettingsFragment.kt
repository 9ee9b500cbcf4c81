/*
 * Shows the top-level settings screen. Its entries open the backup and support activities, send a
 * share intent, show the version, and pick the app language. The language list and the saved
 * locale come from the injected LocaleManager. A choice applies the new locale and recreates the
 * host activity so its text reloads.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.backup2.LocaleManager
import app.ui.fragment.AnalyticsEvent
import app.util.restartApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.ContactSupport
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import dagger.hilt.android.AndroidEntryPoint
import utils.ViewUtils
import javax.inject.Inject
import unnamed.MainThreadAltClickListener
import java.util.Locale

/**
 * The generated Hilt_JoltSettingsFragment parent injects languageHelper before onCreatePreferences
 * reads it.
 */
@AndroidEntryPoint(PreferenceFragmentCompat::class)
class JoltSettingsFragment : Hilt_JoltSettingsFragment() {

    @Inject
    lateinit var languageHelper: LocaleManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.jolt_preferences, rootKey)
        // Lookups are nullable and used with ?., so a key missing from the XML leaves that entry
        // without a listener instead of throwing.
        val backupRestorePref = findPreference<Preference>("backup_restore")
        val languagePref = findPreference<Preference>("app_language")
        val supportPref = findPreference<Preference>("contact_support")
        val sharePref = findPreference<Preference>("share_app")
        val versionPref = findPreference<Preference>("version")

        backupRestorePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), GoogleDriveBackup::class.java))
            true
        }

        val locale = languageHelper.savedLocale
        // Naming the language in its own locale shows a French locale as "français", whatever the
        // current UI language is.
        languagePref?.summary = locale.getDisplayLanguage(locale)
        languagePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onLanguageClicked(it) }
        supportPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onContactSupportClicked(it) }
        sharePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { shareApp(it) }
        val appVersion = "v9.9.0.18"
        versionPref?.summary = appVersion
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onLanguageClicked(preference: Preference): Boolean {
        openLanguagePicker()
        return true
    }

    /**
     * The listener closes over the same list that built the dialog items, so the clicked index
     * maps directly to its Locale.
     */
    private fun applySelectedLanguage(locales: List<Locale>) = DialogInterface.OnClickListener { dialog, index ->
        dialog.dismiss()
        val newLang = locales[index]
        languageHelper.applyLocale(newLang, false)
        // Recreating the activity re-runs its lifecycle so resources load under the newly applied
        // locale.
        requireActivity().recreate()
    }

    private fun openLanguagePicker() {
        val langList = languageHelper.selectableLocales
        // Gives -1 when the saved language is not in the list, so no item is checked. Only the
        // language code is compared, so two regional variants of one language match the first one
        // listed.
        val currentLangIdx = langList.indexOfFirst { it.language == languageHelper.savedLocale.language }
        // Logs the process default locale, which can differ from the saved one shown as checked.
        ViewUtils.logDebug("Current Locale -> ${Locale.getDefault().language}")
        val builder = MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_rounded)
        builder.setCancelable(true).apply {
            setTitle(getString(R.string.app_language))
            val langListNative = langList.map { it.getDisplayLanguage(it) }
            val itemArray = langListNative.toTypedArray()
            setSingleChoiceItems(itemArray, currentLangIdx, applySelectedLanguage(langList))
            val cancelText = getString(R.string.cancel)
            setNegativeButton(cancelText, null)
        }.create().show()
    }

    private fun restartAppPrompt() {
        try {
            // The dialog cannot be dismissed without a button; Apply restarts only while an
            // activity is attached, and exceptions are printed rather than thrown.
            MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_rounded).apply {
                setCancelable(false)
                setTitle(getString(R.string.app_restart_required))
                setMessage(getString(R.string.new_languages_downloaded_you_will_need_to_restart_the_app))
                val applyTxt = getString(R.string.apply_now)
                setPositiveButton(applyTxt,
                    MainThreadAltClickListener { _ -> activity?.let { restartApp(it, 3) } }
                )
                val cancelTxt = getString(R.string.lbl_cancel)
                setNegativeButton(cancelTxt, null)
            }.create().show()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    private fun onContactSupportClicked(preference: Preference): Boolean {
        startActivity(Intent(requireContext(), ContactSupport::class.java))
        return true
    }

    private fun shareApp(preference: Preference) : Boolean{
        var intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The package name is appended directly to the share_text string to form the shared
        // message.
        intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_text)+"com.zenvovo.phoneapp")
        intent.type = "text/plain"
        startActivity(intent)
        // Logged after startActivity, so the event is recorded only if the share chooser launch
        // did not throw.
        ViewUtils.logEvent(AnalyticsEvent("INVITE_CLICKED", 1))
        return true
    }

}
