/*
 * Shows the miscellaneous settings screen straight from its XML resource, with no listeners or
 * injection, since it extends PreferenceFragmentCompat directly.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.util.restartApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import unnamed.MainThreadAltClickListener

class MiscellaneousSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.miscellaneous_preferences,rootKey)
    }

    /**
     * Builds a dialog that cannot be dismissed without a button; Apply restarts the app through
     * the host activity, but only while the fragment is attached, and Cancel just closes it.
     */
    private fun restartAppPrompt() {
        MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_rounded).apply {
            setCancelable(false)
            setTitle(getString(R.string.app_restart_required))
            setMessage(getString(R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now))
            val applyTxt = getString(R.string.apply_now)
            setPositiveButton(applyTxt, MainThreadAltClickListener { _ -> activity?.let { restartApp(it, 3) } })
            val cancelTxt = getString(R.string.lbl_cancel)
            setNegativeButton(cancelTxt, null)
        }.create().show()
    }
}
