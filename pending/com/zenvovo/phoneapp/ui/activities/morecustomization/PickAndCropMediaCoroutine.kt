/*
 * Runs as a suspend function on a coroutine scope: it copies the image at sourceUri into a
 * temporary file with MediaHelper, then starts the uCrop screen for a result, reading from that
 * copy and writing to a new file under the app's files directory. If the copy yields nothing, it
 * ends the loading state and asks the user to try again. The crop result comes back to
 * TabsBackgroundActivity.onActivityResult under request code 69.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.net.Uri
import android.os.Bundle
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.yalantis.ucrop.UCropActivity
import er.c_2
import f0.a_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import media.MediaHelper
import utils.showToast

/**
 * Copies the picked image into a temporary file and opens it in the crop screen.
 */
class PickAndCropMediaCoroutine(
    private val sourceContext: TabsBackgroundActivity,
    private val sourceUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means the copy failed, and that selects the else branch below.
        val tempFile = MediaHelper.copyToTempFile(sourceContext, sourceUri)
        if (tempFile != null) {
            val options = Bundle()
            // These uCrop option keys go into crop.b, and from there onto the intent, so they must
            // be set before the putAll and putExtras calls.
            options.putInt("com.yalantis.ucrop.ToolbarColor",  a_2.getColor(sourceContext, R.color.ucrop_bg))
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor",  a_2.getColor(sourceContext, R.color.ucrop_widget))
            options.putBoolean("com.yalantis.ucrop.StatusBarLight", false)

            val inputUri = Uri.fromFile(tempFile)
            val app = AppClass.appContext
            val filesDirPath = if (app == null) "" else app.filesDir.absolutePath
            // createNewFile makes the empty output file before cropping starts. It throws
            // IOException if the folder named by CroppedTempFiles does not exist. The millisecond
            // timestamp keeps the names of repeated crops apart.
            val outputUri = Uri.parse(Uri.fromFile(
                File(filesDirPath +
                        sourceContext.getString(R.string.CroppedTempFiles) +
                        "/" + "CROP_" + System.currentTimeMillis() + ".jpeg"
                ).apply { createNewFile() }
            ).toString())

            val crop = c_2.a(inputUri, outputUri)
            crop.b.putAll(options)
            crop.b()
            val cropIntent = crop.a
            // The explicit class makes the intent open UCropActivity directly.
            cropIntent.setClass(sourceContext, UCropActivity::class.java)
            cropIntent.putExtras(crop.b)
            // This request code must match the 69 that TabsBackgroundActivity.onActivityResult
            // checks, or the result is ignored.
            sourceContext.startActivityForResult(cropIntent, 69)
        } else {
            // Ends the loading state so the screen does not stay blocked after a failed copy.
            sourceContext.dismissLoading()
            showToast(sourceContext, sourceContext.getString(R.string.try_again))
        }
    }
}
