package app.ui.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.UpdateRingingCoroutine
import kotlinx.coroutines.launch

// The ringtone screen's answer (RINGING_TYPE, RINGTONE_PATH) for the assigned contact or group; saved at once unless
// the assignment is new.
class RingtoneResultCallback(private val picker: AssignPickerFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        picker.assignedContact.ringingType = data.getStringExtra("RINGING_TYPE") ?: return
        picker.assignedContact.ringingMediaPath = data.getStringExtra("RINGTONE_PATH").orEmpty()
        picker.ringtonePending = true
        picker.updateSelectionViews()
        if (!picker.isNewInsert) picker.lifecycleScope.launch(block = UpdateRingingCoroutine(picker))
    }
}
