/*
 * Sets the DISPLAY_FULL_SCREEN flag on the settings sheet only when the user presses the button
 * into its checked state.
 */
package app.ui.sheets

import android.widget.CompoundButton

class FullScreenCheckListener(private val owner: DisplaySettingsSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && isChecked) {
            owner.setFlag("DISPLAY_FULL_SCREEN")
        }
    }
}
