/*
 * Copies the chosen URI into a local file and opens the uCrop editor on it, with the cropped JPEG
 * written to a new file under the app's files directory. The crop result comes back to the
 * fragment's activity-result callback with request code 69. If the copy fails, only a try-again
 * toast is shown.
 */
package app.ui.sheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCrop
import files.FileHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import utils.showToast

class OpenCropCoroutine(val assignPickerFragment: AssignPickerFragment, val uri: Uri) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cropping works from this local copy rather than the original URI; a null copy takes the
        // toast branch below.
        val file = FileHelper.copyUriToFile(assignPickerFragment.requireContext(), uri)
        if (file != null) {

            // These keys are uCrop option extras for the toolbar color, the toolbar widget color
            // and a status bar that is not light.
            val options: Bundle = Bundle()
            options.putInt(
                "com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(
                    assignPickerFragment.requireContext(),
                    R.color.ucrop_bg
                )
            )
            options.putInt(
                "com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(
                    assignPickerFragment.requireContext(),
                    R.color.ucrop_widget
                )
            )
            options.putBoolean("com.yalantis.ucrop.StatusBarLight", false)

            val sourceUri = Uri.fromFile(file)

            // The millisecond timestamp gives each crop its own file name, CROP_<millis>.jpeg. If
            // the app instance is null, the path begins with the string resource alone.
            val destinationFile =
                File("${AppClass.instance?.let { app -> app.filesDir.absolutePath } ?: ""}${""}${assignPickerFragment.getString(com.zenvovo.phoneapp.R.string.CroppedTempFiles)}/CROP_${System.currentTimeMillis()}.jpeg")
            destinationFile.parentFile?.mkdirs()
            // The folder and the empty file are created before uCrop starts, so the output URI
            // points at an existing location.
            destinationFile.createNewFile()

            val uCrop = UCrop.of(
                sourceUri,
                Uri.parse(Uri.fromFile(destinationFile).toString(),)
            )

            uCrop.withOptions(options)

            val intent: Intent = uCrop.getIntent(assignPickerFragment.requireContext())
            intent.setClass(assignPickerFragment.requireContext(), UCropActivity::class.java)

            assignPickerFragment.startActivityForResult(intent, 69)

        } else {
            assignPickerFragment.activity?.showToast(assignPickerFragment.getString(com.zenvovo.phoneapp.R.string.try_again))
        }
    }
}
