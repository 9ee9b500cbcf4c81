package app.ui.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.ui.sheets.AssignPickerFragment

// The photo picker's image for the assign sheet goes to the crop screen.
class AudioResultCallback(private val picker: AssignPickerFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { picker.trimImage(it) }
    }
}
