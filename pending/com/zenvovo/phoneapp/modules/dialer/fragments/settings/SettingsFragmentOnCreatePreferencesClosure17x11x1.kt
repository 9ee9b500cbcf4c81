/*
 * Handles the two buttons of a confirmation sheet: the positive one opens the system screen for
 * granting the draw-over-other-apps permission, and the negative one only closes the sheet.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.Intent
import android.provider.Settings
import app.ui.sheets.ConfirmBottomSheet

class SettingsFragmentOnCreatePreferencesClosure17x11x1(private val fragment: SettingsFragment, private val dialog: ConfirmBottomSheet) : ConfirmBottomSheet.ConfirmListener {
    override fun onPositiveClicked() {
        // Records on the fragment that the overlay request was made before the system screen is
        // opened.
        fragment.askedForOverlay = true
        fragment.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
    }

    override fun onNegativeClickedClicked() {
        dialog.dismiss()
    }
}
