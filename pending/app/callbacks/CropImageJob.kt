/*
 * Starts a UCrop crop of an image chosen on Backgrounds. CropSourceCopier first copies the source
 * into a local file. UCrop then gets toolbar and status bar options, plus an empty JPEG file in
 * the app's files directory as its destination. The result comes back to Backgrounds with request
 * code UCrop.REQUEST_CROP. If the copy returns null, only a try-again toast is shown.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import com.yalantis.ucrop.UCrop
import extensions.showToast
import imaging.CropSourceCopier
import java.io.File

class CropImageJob(
    private val activity: Backgrounds,
    private val sourceUri: Uri
) {
    suspend fun run() {
        val copiedSrc = CropSourceCopier.copy(activity, sourceUri)
        if (copiedSrc != null) {
            val options = Bundle().apply {
                putInt(
                    "com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(activity,
                    R.color.ucrop_bg))
                putInt(
                    "com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(activity,
                    R.color.ucrop_widget)
                )
                putBoolean(
                    "com.yalantis.ucrop.StatusBarLight", false
                )
            }
            // This local shadows the constructor's sourceUri, so UCrop works on the copied file
            // and not on the original URI.
            val sourceUri: Uri = Uri.fromFile(copiedSrc)
            val appContext = AppClass.instance
            val filesPath = if (appContext == null) "" else appContext.filesDir.absolutePath
            // The file name is CROP_ followed by the current time in milliseconds with a .jpeg
            // suffix.
            val croppedFile = File(
                filesPath + activity.getString(R.string.CroppedTempFiles) + "/CROP_" + System.currentTimeMillis() + ".jpeg"
            )
            // createNewFile throws IOException if the parent directory does not exist, and that
            // exception ends run().
            croppedFile.createNewFile()
            val destinationUri: Uri = Uri.parse(
                Uri.fromFile(
                    croppedFile
                ).toString()
            )
            val uCrop = UCrop.of(sourceUri, destinationUri)
            uCrop.useSourceImageAspectRatio()
            val intent = uCrop.getIntent(activity)
            intent.putExtras(options)
            // startActivityForResult sends the crop result to Backgrounds, tagged with
            // UCrop.REQUEST_CROP.
            activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
        } else {
            showToast(activity,activity.getString(R.string.try_again))
        }
    }
}
