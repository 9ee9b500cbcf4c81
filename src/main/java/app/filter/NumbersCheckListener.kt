/*
 * Copies the numbers-only checkbox into the controller only on user presses; FilterConfirmListener
 * saves it later.
 */
package app.filter

import android.widget.CompoundButton

class NumbersCheckListener(private val owner: ContactFilterController) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (compoundButton.isPressed) {
            owner.onlyWithNumbers = isChecked
        }
    }
}
