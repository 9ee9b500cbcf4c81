package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import accent.AccentLabels
import accent.AccentPickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import dagger.hilt.android.AndroidEntryPoint
import utils.ViewUtils
import javax.inject.Inject
import app.util.CallPreferences
import app.ui.sheets.ThemeChooserBs

@AndroidEntryPoint
class AppearanceFragment : Hilt_AppearanceFragment() {

    @Inject
    lateinit var settings: JoltPreference

    @Inject
    lateinit var dhunUtil: DhunUtil

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.appearance_preferences, rootKey)

        val appIconPref = findPreference<Preference>("app_icon")
        val accentPref = findPreference<Preference>(getString(R.string.pref_color))
        val tabsPref = findPreference<Preference>("tabs")
        val contactAvatarPref = findPreference<Preference>("contact_avatar")
        val themePref = findPreference<Preference>(getString(R.string.pref_theme))
        val callScreenBlurPref = findPreference<ListPreference>("call_screen_blur")
        val useBlackThemePref = findPreference<SwitchPreference>("use_black_theme")

        appIconPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), AppIconActivity::class.java))
            true
        }

        accentPref?.summary = context?.getString(AccentLabels.labels[settings.accent.index])
        accentPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            AccentPickerDialog().show(childFragmentManager, "com.zenvovo.phoneapp.tag.ACCENT_PICKER")
            true
        }

        tabsPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), TabsActivity::class.java))
            true
        }

        contactAvatarPref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), ContactAvatarActivity::class.java))
            true
        }

        themePref?.summary = dhunUtil.getThemeName()
        themePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            ThemeChooserBs().show(childFragmentManager, "theme_chooser")
            true
        }

        callScreenBlurPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            androidx.datastore.preferences.protobuf.e_2.c("BLUR_CHANGED_$newValue")
            true
        }

        useBlackThemePref?.apply {
            setDefaultValue(false)
            isChecked = CallPreferences.getIsThemeBlackPrefEnabled(requireContext())
            // Recreate the screen and tell other components the theme changed
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                requireActivity().recreate()
                this@AppearanceFragment.context?.let { context ->
                    ViewUtils.getLocalBroadcastManager(context)
                        .sendBroadcast(Intent("CONFIGURATION_UPDATED").putExtra("CU_TYPE", "CU_THEME"))
                }
                true
            }
        }

    }
}
