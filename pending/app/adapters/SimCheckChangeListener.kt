/*
 * Records the SIM chosen for one contact number in the adapter's selections map, storing sim when
 * checked and null when unchecked.
 */
package app.adapters

import android.widget.CompoundButton
import contacts.ContactNumber
import models.CallRecordItem

class SimCheckChangeListener(
    val fragment: SimSelectionAdapter,
    val item: ContactNumber,
    val sim: CallRecordItem
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes made while the button is not pressed, such as those set from code during
        // binding, are ignored so they never overwrite the stored choice.
        if (!buttonView.isPressed) return
        fragment.selections.put(item, if (isChecked) sim else null)
    }
}
