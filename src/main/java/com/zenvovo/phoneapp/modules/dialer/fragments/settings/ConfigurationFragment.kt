/*
 * Shows the dialer configuration screen from an XML preference resource and connects its entries
 * to stored settings and analytics. The injected settings object backs the name-format picker and
 * the incoming-call summary, while CallPreferences supplies the full-screen and auto-redial
 * values. Switch listeners can log an event, ask for an app restart, or reject a change.
 * onCreatePreferences must run first because it assigns the lateinit preference fields that
 * onResume and refreshNameFormat read. onResume recomputes the two summaries so values changed on
 * another screen show when the user comes back.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.ui.fragment.AnalyticsEvent
import app.util.CallPreferences
import app.util.restartApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.DisplayIncomingCallAsActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import utils.showToast
import utils.ViewUtils
import javax.inject.Inject
import unnamed.MainThreadAltClickListener

/**
 * Hilt injects the fields through the generated Hilt_ConfigurationFragment parent, which extends
 * PreferenceFragmentCompat, so settings is ready before onCreatePreferences runs.
 */
@AndroidEntryPoint(PreferenceFragmentCompat::class)
class ConfigurationFragment : Hilt_ConfigurationFragment() {

    @Inject
    lateinit var settings: JoltPreference

    /**
     * These are fields, not locals, because onResume and refreshNameFormat use them after
     * onCreatePreferences; touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var prefNameFormat: Preference
    private lateinit var displayCallAs: Preference
    private lateinit var prefAutoRedial: Preference


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.configuration_fragment, rootKey)
        // Each !! requires the key to exist in the XML, and a missing key throws here; the later
        // casts also require those entries to be SwitchPreference.
        prefAutoRedial = findPreference("pref_auto_redial_setting")!!
        displayCallAs = findPreference("pref_display_incoming_call_as")!!
        val prefAppInfo: Preference = findPreference("pref_app_performance")!!
        prefNameFormat = findPreference("pref_name_format")!!
        val prefFullScreenCalls: Preference = findPreference("full_screen_calls")!!
        val prefSwipeToCall: Preference = findPreference("swipe_to_call_text")!!
        val prefFlashAlerts: Preference = findPreference("flash_alerts")!!

        (prefFlashAlerts as SwitchPreference).onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                onFlashAlertsChanged(preference, newValue)
            }

        // Set here for the first display and again in onResume, after
        // DisplayIncomingCallAsActivity may have changed it.
        displayCallAs.summary = settings.displayIncomingCallAsSummary()
        displayCallAs.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(
                Intent(requireContext(), DisplayIncomingCallAsActivity::class.java)
            )
            true
        }

        // prefAppInfo opens AppPerformance, a screen that no file of the first commit holds

        val fullScreenCallsToggle = (prefFullScreenCalls as SwitchPreference)
        val switchSwipeToCall = (prefSwipeToCall as SwitchPreference)

        switchSwipeToCall.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val value = newValue is Boolean && newValue
            val swipeState = if (value) "SWIPE_CALL_ENABLED" else "SWIPE_CALL_DISABLED"
            // The event is logged before the dialog, whichever button is pressed.
            ViewUtils.logEvent(AnalyticsEvent(swipeState, 1))

            // The listener returns true, so the switch keeps its new value even if Cancel is
            // chosen. The dialog cannot be dismissed without pressing a button.
            MaterialAlertDialogBuilder(requireContext(),
                R.style.MaterialAlertDialog_rounded).apply {
                setCancelable(false)
                setTitle(getString(R.string.app_restart_required))
                setMessage(getString(R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now))
                setPositiveButton(getString(R.string.apply_now), MainThreadAltClickListener { _ ->
                    activity?.let { restartApp(it, 3) }
                })
                val cancelText = getString(R.string.lbl_cancel)
                setNegativeButton(cancelText, null)
            }.create().show()
            return@OnPreferenceChangeListener true
        }

        fullScreenCallsToggle.setDefaultValue(false)
        // The checked state is taken from CallPreferences, overriding whatever the switch itself
        // stored.
        fullScreenCallsToggle.isChecked = CallPreferences.isFullScreenCallEnabled(requireContext())
        // When auto-redial is on, the formatted redial value is placed into turned_on_value;
        // otherwise turned_off is shown. onResume repeats this.
        prefAutoRedial.summary =  if (CallPreferences.isAutoRedialEnabled(requireContext())) {
            getString(R.string.turned_on_value, CallPreferences.formatAutoRedialValue(requireContext(),
                CallPreferences.getAutoRedialValue(requireContext())))
        } else {
            getString(R.string.turned_off)
        }

        prefNameFormat.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            nameFormatPicker()
            return@OnPreferenceClickListener true
        }
        refreshNameFormat()
    }

    /* ---------- Name format helpers ---------- */

    private fun nameFormatPicker() {
        // Index 0 means first name first and 1 means surname first, matching the order of options.
        // A missing key defaults to 0.
        val current =
            if (settings.inner.getBoolean("start_name_with_surname", false)) 1 else 0
        val options = listOf(getString(R.string.first_name_first), getString(R.string.surname_first))
            .toTypedArray()

        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialog_rounded
        ).apply {
            setCancelable(true)
            setTitle(getString(R.string.name_format))
            setSingleChoiceItems(options, current) { dialog, which ->
                dialog.dismiss()
                // For example, picking index 1 while current is 0 stores true, updates the summary
                // and prompts for a restart. Picking the already-checked item stores the same
                // value and shows no prompt.
                val surnameFirst = which == 1
                settings.inner
                    .edit()
                    .putBoolean("start_name_with_surname", surnameFirst)
                    .apply()
                refreshNameFormat()
                if (current != which) restartAppPrompt()
            }
            val cancelText = getString(R.string.cancel)
            setNegativeButton(cancelText, null)
        }.create().show()
    }

    private fun refreshNameFormat() {
        // Reads the same key the picker writes; false or absent shows first_name_first.
        val surnameFirst =
            settings.inner.getBoolean("start_name_with_surname", false)
        prefNameFormat.summary =
            getString(if (!surnameFirst) R.string.first_name_first else R.string.surname_first)
    }

    /* ---------- Restart prompt ---------- */

    private fun restartAppPrompt() {
        // Any exception thrown while building or showing the dialog, such as requireContext on a
        // detached fragment, is printed and swallowed, so the picker's click handler does not
        // crash.
        try {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialog_rounded
            ).apply {
                setCancelable(false)
                setTitle(getString(R.string.app_restart_required))
                setMessage(
                    getString(
                        R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now
                    )
                )
                // activity?.let skips the restart if the fragment is no longer attached.
                setPositiveButton(getString(R.string.apply_now), MainThreadAltClickListener { _ ->
                    activity?.let { restartApp(it, 3) }
                })
                val cancelText = getString(R.string.lbl_cancel)
                setNegativeButton(cancelText, null)
            }.create().show()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    override fun onResume() {
        super.onResume()
        prefAutoRedial.summary =  if (CallPreferences.isAutoRedialEnabled(requireContext()))
            getString(R.string.turned_on_value, CallPreferences.formatAutoRedialValue(requireContext(), CallPreferences.getAutoRedialValue(requireContext())))
        else getString(R.string.turned_off)
        displayCallAs.summary = settings.displayIncomingCallAsSummary()
    }



    private fun onFlashAlertsChanged(preference: Preference, newValue: Any?): Boolean {
        // Only turning the switch on is blocked on an unsupported device. Returning false rejects
        // the change, so the switch stays off and no event is logged. Turning it off is always
        // accepted.
        if (settings.isFlashAlertUnsupported() && newValue == true) {
            activity?.showToast(getString(R.string.not_supported))
            return false
        }

        // Reached only for accepted changes, so each logged event matches a stored switch state.
        val action = if (newValue == true) "FLASH_ALERTS_ENABLED" else "FLASH_ALERTS_DISABLED"
        ViewUtils.logEvent(AnalyticsEvent(action, 1))
        return true
    }
}
