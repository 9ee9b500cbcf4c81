/*
 * Sets the DISPLAY_BANNER flag on the settings sheet only when the user presses this button into
 * its checked state.
 */
package app.ui.sheets

import android.widget.CompoundButton

class BannerCheckListener(private val owner: DisplaySettingsSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && isChecked) {
            owner.setFlag("DISPLAY_BANNER")
        }
    }
}
