package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.insertNewConfig
import kotlinx.coroutines.launch

// The assign sheet's Save button stores a new assignment.
class SaveConfigClickListener(private val picker: AssignPickerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        picker.lifecycleScope.launch { picker.insertNewConfig() }
    }
}
