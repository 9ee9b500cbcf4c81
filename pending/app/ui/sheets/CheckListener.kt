/*
 * Calls updateSelection(true) on the owning CategoryPicker only when a user press checks the
 * button, so programmatic changes and unchecks are ignored.
 */
package app.ui.sheets

import android.widget.CompoundButton

class CheckListener(private val owner: CategoryPicker) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && isChecked) owner.updateSelection(true)
    }
}
