/*
 * Settings screen for automatic redialing: it inflates a preference XML, binds one switch and two
 * list preferences, and keeps the list summaries in step with their values. Turning the switch on
 * needs voicemail, so when voicemail is off the change is refused and a dialog offers to turn both
 * on. Each accepted change is logged as an analytics event whose name includes the new value.
 * Summaries are filled once at creation from stored values, then again by each list's change
 * listener.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import app.ui.fragment.AnalyticsEvent
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils
import app.util.CallPreferences
import app.backup2.PreferenceWriter

class AutoRedialSetting : PreferenceFragmentCompat() {
    private lateinit var dialAfter: ListPreference
    private lateinit var stopAfter: ListPreference
    private lateinit var autoRedialSwitch: SwitchPreference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.auto_redial_preferences, rootKey)

        // If any of the three preferences is missing from the XML, setup stops here, so no
        // listeners are attached and no summaries are set.
        dialAfter =
            findPreference(getString(R.string.pref_dial_after)) ?: return

        stopAfter =
            findPreference(getString(R.string.pref_dial_stop)) ?: return

        autoRedialSwitch = findPreference(getString(R.string.pref_auto_redial)) ?: return

        autoRedialSwitch.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val newBool = newValue as Boolean

                if (newBool) {
                    if (!CallScreenHelper.CallConfigManager.isVoicemailEnabled()) {
                        turnOnVoiceMailAndRedial()
                        // Returning false rejects the toggle, so the switch stays off until the
                        // dialog's positive button checks it.
                        return@OnPreferenceChangeListener false
                    }
                }

                // The value is a Boolean here, so the event name ends in true or false.
                ViewUtils.logEvent(AnalyticsEvent("AUTO_REDIAL_$newValue", 1))
                true
            }

        // The summary is built from newValue because this listener runs before the new value is
        // saved, so reading the stored value would show the old one.
        dialAfter.setOnPreferenceChangeListener { _, newValue ->
            refreshAfterSummary(newValue as String)
            ViewUtils.logEvent(AnalyticsEvent("REDIAL_AFTER_$newValue", 1))
            true
        }

        stopAfter.setOnPreferenceChangeListener { _, newValue ->
            newValue as String
            refreshStopSummary(newValue)
            ViewUtils.logEvent(AnalyticsEvent("STOP_REDIAL_$newValue", 1))
            true
        }

        refreshSummary()
    }

    private fun turnOnVoiceMailAndRedial() {
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded).setCancelable(false)
            .setTitle(getString(R.string.turn_auto_redial_on))
            .setMessage(getString(R.string.this_feature_only_works_when_voicemail_is_enabled_do_you_want_to_turn_both_on))
            .setPositiveButton(getString(R.string.turn_on)) { _, _ ->
                ViewUtils.logEvent(AnalyticsEvent("VOICEMAIL_ENABLED_REDIAL", 1))
                ViewUtils.logEvent(AnalyticsEvent("VOICEMAIL_ENABLED", 1))
                AppClass.instance?.let {
                    // The voicemail flag is written straight to shared preferences, and this write
                    // is skipped when AppClass.instance is null.
                    PreferenceWriter.putPreference(ViewUtils.getPreferences(it), "VOICEMAIL_SETTING", true)
                }
                // Setting isChecked from code does not call the change listener, so the voicemail
                // check is not repeated and the analytics event is logged by hand below.
                autoRedialSwitch.isChecked = true
                ViewUtils.logEvent(AnalyticsEvent("AUTO_REDIAL_true", 1))
            }
            .setNegativeButton(getString(R.string.lbl_cancel)) { _, _ ->
                ViewUtils.logEvent(AnalyticsEvent("AUTO_REDIAL_VOICEMAIL_CANCELLED", 1))
            }
            .show()

    }

    private fun refreshSummary() {
        refreshAfterSummary()
        refreshStopSummary()
    }

    /**
     * The default argument reads the stored value, which is what refreshSummary uses at creation,
     * while the listener passes the pending value instead.
     */
    private fun refreshAfterSummary(
        value: String = CallPreferences.getDialAfter(
            requireContext()
        )
    ) {
        dialAfter.summary =
            CallPreferences.getDialAfterSummary(requireContext(), value)
    }

    private fun refreshStopSummary(
        value: String = CallPreferences.getDialStop(
            requireContext()
        )
    ) {
        // The value is matched against the stored option strings; for example one_call_value shows
        // the one_call label, and any other value gives blank_text.
        stopAfter.summary = when (value) {
            requireContext().getString(R.string.one_call_value) -> {
                requireContext().getString(R.string.one_call)
            }

            requireContext().getString(R.string.three_calls_value) -> {
                requireContext().getString(R.string.three_calls)
            }

            requireContext().getString(R.string.five_calls_value) -> {
                requireContext().getString(R.string.five_calls)
            }

            else -> {
                requireContext().getString(R.string.blank_text)
            }
        }
    }
}
