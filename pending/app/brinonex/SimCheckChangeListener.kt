/*
 * Saves a switch's checked state under the "callback_sim_check" preference, but only for changes
 * made while the user presses it.
 */
package app.brinonex

import android.widget.CompoundButton
import app.util.CallPreferences
import app.backup2.putPreference

class SimCheckChangeListener(
    private val fragment: CallCallbackFragment
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isPressed) {
            val checked = isChecked
            fragment.requireContext().let {
                // If no preferences object is returned, the safe call skips the write.
                CallPreferences.getPreferences(it)
                    ?.putPreference("callback_sim_check", checked)
            }
        }
    }
}
