/*
 * Settings screen for calling options. It inflates a preference XML and shows the default outgoing
 * SIM from ContactCallHelper as the default_sim summary. A single-choice dialog lets the user
 * change that SIM, and other entries open system settings or in-app activities. The call bubble
 * switch needs the overlay permission: when it is missing, the switch is refused, a confirm sheet
 * is shown and askedForOverlay is set. On return, onResume checks the permission once and turns
 * the switch on if it was granted. updateSim writes to defaultSimPreference, so it is safe to call
 * only after onCreatePreferences has assigned that field.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.sheets.ConfirmBottomSheet
import calls.ContactCallHelper
import app.util.CallPreferences
import utils.launchActionSafely
import utils.showMessageFromFragment

class CallSIMFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onCreatePreferences; updateSim writes to it, so calling updateSim earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var defaultSimPreference: Preference
    /**
     * True only between tapping "allow" on the bubble sheet and the next onResume, which clears it
     * so the result is handled once.
     */
    private var askedForOverlay = false

    /* ---------------- SIM Selection ---------------- */

    private fun chooseSim() {
        // Returns without showing anything when the fragment is not attached to an activity.
        val context = activity ?: return

        val simCards = ContactCallHelper.getSimAccounts(context)
        val currentDefaultHandle =
            ContactCallHelper.getSimSettings(context).findAccount(null)

        val currentDefaultId = currentDefaultHandle?.id

        // 0 = Ask every time
        val selectedIndex =
            if (currentDefaultId.isNullOrEmpty()) {
                0
            } else {
                // Row 0 is "Ask every time", so SIM list index i sits at row i+1. If the default
                // matches the second SIM (index 1), row 2 is preselected. If no SIM matches,
                // indexOfFirst gives -1, and -1+1 selects row 0.
                simCards.indexOfFirst { it.id == currentDefaultId } + 1
            }

        val options = mutableListOf<String>().apply {
            add(getString(R.string.ask_every_time))
            simCards.forEach { add(it.label) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded).apply {
            setCancelable(false)
            setCancelable(true)
            setTitle(getString(R.string.select_default_sim))
            setSingleChoiceItems(
                options.toTypedArray(),
                selectedIndex
            ) { dialog, which ->
                if (which == 0) {
                    // Row 0 turns ask-every-time on and clears the default account.
                    ContactCallHelper.getSimSettings(context).apply {
                        setAskEveryTime(true)
                        setDefaultAccount(null, null)
                    }
                } else {
                    // Undoes the +1 row offset to get back the SIM list entry; for example, row 2
                    // gives simCards[1].
                    val selectedSim = simCards[which - 1]
                    if (selectedSim != null) {
                        ContactCallHelper.getSimSettings(context).apply {
                            setAskEveryTime(false)
                            setDefaultAccount(null, selectedSim.handle)
                        }
                    }
                }
                // Refreshes the preference summary so it shows the new choice before the dialog
                // closes.
                updateSim()
                dialog.dismiss()
            }
            val cancelText = getString(R.string.cancel)
            // A null listener just closes the dialog and leaves the SIM settings unchanged.
            setNegativeButton(cancelText, null)
        }.create().show()
    }

    /**
     * Fills the default_sim summary and enabled state. When SIM selection is enabled, the summary
     * is "Ask every time" if there is no default id, otherwise the matching SIM's label, or null
     * when none matches. When selection is off, it shows the first SIM's label and disables the
     * entry. Any exception, including indexing an empty SIM list at [0], shows the error string
     * and disables the entry.
     */
    private fun updateSim() {
        val context = activity ?: return

        try {
            if (ContactCallHelper.isSimSelectionEnabled(context)) {
                val currentDefaultHandle =
                    ContactCallHelper.getSimSettings(context).findAccount(null)

                val currentDefaultId = currentDefaultHandle?.id

                val summary =
                    if (currentDefaultId.isNullOrEmpty()) {
                        getString(R.string.ask_every_time)
                    } else {
                        ContactCallHelper.getSimAccounts(context)
                            .firstOrNull { it.id == currentDefaultId }
                            ?.label
                    }

                defaultSimPreference.summary = summary
                defaultSimPreference.isEnabled = true

            } else {
                val defaultSim = ContactCallHelper.getSimAccounts(context)[0]
                defaultSimPreference.summary = defaultSim.label
                defaultSimPreference.isEnabled = false
            }

        } catch (e: Exception) {
            defaultSimPreference.summary = getString(R.string.sim_selection_error)
            defaultSimPreference.isEnabled = false
        }
    }

    /* ---------------- Preferences ---------------- */

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.call_sim_fragment, rootKey)

        // Each !! throws at once if the key is missing from call_sim_fragment.xml.
        defaultSimPreference = findPreference("default_sim")!!
        val callbackSimCheck = findPreference<SwitchPreference>("callback_sim_check")!!
        val simRingtones = findPreference<Preference>("sim_ringtones")!!
        val appRinger = findPreference<Preference>("app_ringer")!!
        val soundVibration = findPreference<Preference>("sound_vibration")!!
        val quickResponses = findPreference<Preference>("quickResponses")!!
        val blockedContacts = findPreference<Preference>("blockedContacts")!!
        val callBubble = findPreference<SwitchPreference>("call_bubble")!!
        val vibrateWhenRinging = findPreference<SwitchPreference>("vibrate_when_ringing")!!
        val manageSpeedDial = findPreference<Preference>("manage_speed_dial")!!
        val callWaitingSound = findPreference<Preference>("call_waiting_sound")!!

        /* -------- SIM Settings -------- */

        val ctx = requireContext()
        // Sets the switch to the value stored in CallPreferences.
        callbackSimCheck.isChecked = CallPreferences.isCallbackSimEnabled(ctx)

        // Must come after defaultSimPreference is assigned above.
        updateSim()

        defaultSimPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            chooseSim()
            true
        }

        // The SIM ringtones entry is shown only when SIM selection is enabled.
        simRingtones.isVisible = ContactCallHelper.isSimSelectionEnabled(requireContext())
        simRingtones.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), SIMRingtonesActivity::class.java))
            true
        }

        /* -------- Simple Navigation -------- */

        soundVibration.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            launchActionSafely(Settings.ACTION_SOUND_SETTINGS)
            true
        }

        appRinger.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), AppRingerActivity::class.java))
            true
        }

        quickResponses.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            launchActionSafely("android.telecom.action.SHOW_RESPOND_VIA_SMS_SETTINGS")
            true
        }

        blockedContacts.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val ctx = requireContext()
            val tm = ContactCallHelper.getTelecomManager(ctx)
            // If there is no TelecomManager or no intent, nothing opens, but the click still
            // counts as handled.
            tm?.createManageBlockedNumbersIntent()?.let { intent ->
                startActivity(intent, null)
            }

            true
        }

        /* -------- Listeners -------- */

        vibrateWhenRinging.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            logVibrationToggle(newValue)
            true
        }

        // The switch accepts a change only while overlay permission is held. Otherwise it returns
        // false, which keeps its old state, and onResume may switch it on later.
        callBubble.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
            val context = requireActivity()
            val overlayPermissionGranted = Settings.canDrawOverlays(context)

            if (overlayPermissionGranted) {
                // Permission present: the change is accepted whether it turns the switch on or
                // off.
                return@OnPreferenceChangeListener true
            }

            val confirmBottomSheet = ConfirmBottomSheet()
            confirmBottomSheet.title = getString(R.string.call_bubble_permission)
            confirmBottomSheet.message = getString(R.string.call_bubble_permission_desc)
            confirmBottomSheet.negativeText = getString(R.string.cancel)
            confirmBottomSheet.positiveText = getString(R.string.allow_now)
            confirmBottomSheet.iconRes = R.drawable.bubbles_fill
            confirmBottomSheet.eventName = "CallBubblePermission"
            confirmBottomSheet.cancelable = true
            confirmBottomSheet.listener = object : ConfirmBottomSheet.ConfirmListener {
                override fun onPositiveClicked() {
                    // Marks the pending request so onResume checks the permission after the user
                    // returns from system settings.
                    this@CallSIMFragment.askedForOverlay = true
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    startActivity(intent)
                }
                override fun onNegativeClickedClicked() {
                    confirmBottomSheet.dismiss()
                }
            }
            confirmBottomSheet.show(childFragmentManager, "bubble_permission")
            // Refuses the toggle while the permission is still missing.
            false
        }

        manageSpeedDial.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), ManageSpeedDialActivity::class.java))
            true
        }

        callWaitingSound.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), CallWaitingSoundActivity::class.java))
            true
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only once, after a permission request started from the bubble switch.
        if (askedForOverlay) {
            askedForOverlay = false
            val context = requireActivity()
            val overlayPermissionGranted = Settings.canDrawOverlays(context)

            if (overlayPermissionGranted) {
                // Calling setChecked directly does not run the change listener, so the permission
                // sheet is not shown again.
                findPreference<SwitchPreference>("call_bubble")?.isChecked = true
                try {
                    // Wrapped in try so a failure to show the message cannot interrupt onResume.
                    showMessageFromFragment(getString(R.string.call_bubble_enabled))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            showMessageFromFragment(getString(R.string.call_bubble_not_enabled))
        }
    }
}

/**
 * Logs an analytics event whose name carries the new switch value with a count of 1. For example,
 * turning the switch on gives "VIBRATION_TOGGLE_true". The change listener returns true on its
 * own.
 */
private fun logVibrationToggle(newValue: Any?): Boolean {
    val userStatusAfterFeatureAction = "VIBRATION_TOGGLE_$newValue"
    ViewUtils.logEvent(AnalyticsEvent(userStatusAfterFeatureAction, 1))
    return true
}
