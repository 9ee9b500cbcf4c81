/*
 * Builds the appearance settings screen. It inflates a preference hierarchy from XML, finds each
 * preference by key and wires its handler: most clicks open an activity or the theme bottom sheet,
 * and the blur and black-theme settings react to value changes. Every lookup is nullable, so a key
 * missing from the XML leaves that handler unwired instead of crashing. The black-theme switch
 * recreates the host activity and sends a local broadcast announcing the theme change.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import dagger.hilt.android.AndroidEntryPoint
import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import javax.inject.Inject
import utils.isBlackThemeEnabled
import app.ui.sheets.ThemeChooserBs

@AndroidEntryPoint
class AppearanceFragment : Hilt_AppearanceFragment() {

    @Inject
    lateinit var settings: JoltPreference

    @Inject
    lateinit var dhunUtil: DhunUtil

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run first, because the findPreference calls below search only the hierarchy
        // inflated here and would otherwise all return null.
        setPreferencesFromResource(R.xml.appearance_preferences, rootKey)

        val appIconPref = findPreference<Preference>("app_icon")
        val accentPref = findPreference<Preference>(getString(R.string.pref_color))
        val tabsPref = findPreference<Preference>("tabs")
        val contactAvatarPref = findPreference<Preference>("contact_avatar")
        val themePref = findPreference<Preference>(getString(R.string.pref_theme))
        val callScreenBlurPref = findPreference<ListPreference>("call_screen_blur")
        val useBlackThemePref = findPreference<SwitchPreference>("use_black_theme")

        // Returning true marks the click as handled.
        appIconPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), AppIconActivity::class.java))
            true
        }

        tabsPref?.setOnPreferenceClickListener {
            startActivity(Intent(requireContext(), com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity::class.java))
            true
        }

        // accentPref shows the accent's label (AccentLabels) and opens the accent picker (AccentPickerDialog): no file
        // holds them, and the picker's adapter (app/dialer/accounts/AccountAdapter) waits in pending/

        contactAvatarPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), ContactAvatarActivity::class.java))
            true
        }

        // The summary is set only when the screen is built, so it shows the theme name as of that
        // moment.
        themePref?.summary = dhunUtil.getThemeName()
        themePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Using childFragmentManager ties the sheet to this fragment's lifecycle.
            ThemeChooserBs().show(childFragmentManager, "theme_chooser")
            true
        }

        // The new value becomes part of the event name, so a value of "high" would log
        // "BLUR_CHANGED_high". Returning true lets the value be saved.
        callScreenBlurPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            ViewUtils.logEvent(AnalyticsEvent("BLUR_CHANGED_$newValue", 1))
            true
        }

        useBlackThemePref?.apply {
            // This default applies only when nothing is stored, and the next line sets the checked
            // state from the current theme setting.
            setDefaultValue(false)
            isChecked = isBlackThemeEnabled(requireContext())
            // Recreate the screen and tell other components the theme changed
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                requireActivity().recreate()
                // The nullable context skips the broadcast when the fragment has no context, where
                // requireActivity above would throw instead.
                this@AppearanceFragment.context?.let { context ->
                    ViewUtils.getLocalBroadcastManager(context)
                        .sendBroadcast(Intent("CONFIGURATION_UPDATED").putExtra("CU_TYPE", "CU_THEME"))
                }
                // Returning true lets the switch save its new value.
                true
            }
        }

    }
}
