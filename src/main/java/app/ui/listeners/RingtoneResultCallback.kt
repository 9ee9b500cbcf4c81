package app.ui.listeners

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.UpdateRingingCoroutine
import kotlinx.coroutines.launch

// The system ringtone chosen for the assigned contact or group; saved at once unless the assignment is new.
class RingtoneResultCallback(private val picker: AssignPickerFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) ?: return
        picker.assignedContact.ringingType = "RINGING_TYPE_SYSTEM"
        picker.assignedContact.ringingMediaPath = uri.toString()
        picker.ringtonePending = true
        picker.updateSelectionViews()
        if (!picker.isNewInsert) picker.lifecycleScope.launch(block = UpdateRingingCoroutine(picker))
    }
}
