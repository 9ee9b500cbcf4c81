/*
 * Toggles a row's selection in the adapter when its checkbox changes, but only for presses made
 * while selecting.
 */
package app.adapters

import android.widget.CompoundButton

class ContactSourceCheckedListener(val adapter: CallLogAdapter, val holder: CallLogAdapter.CallHolder) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Changes set in code, such as isChecked during binding, happen while the view is not
        // pressed and are ignored, so they cannot toggle twice.
        if (compoundButton.isPressed) {
            if (adapter.selecting) {
                adapter.toggle(holder.bindingAdapterPosition)
            }
        }
    }
}
