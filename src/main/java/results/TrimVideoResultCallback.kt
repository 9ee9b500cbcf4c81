package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.sheets.AssignPickerFragment
import utils.ViewUtils

// The video trimmer's file becomes the assigned video background.
class TrimVideoResultCallback(private val picker: AssignPickerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val path = result.data?.getStringExtra("trimmed_video_path")
        if (path != null) picker.saveSelection("CB_SINGLE", mediaType = "MEDIA_VIDEO", mediaPath = path)
        else picker.activity?.let { ViewUtils.showError(it) }
    }
}
