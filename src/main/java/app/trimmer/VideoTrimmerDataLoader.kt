/*
 * Resolves the "trim_video_uri" extra to a local path, copying the content into a file when there
 * is no direct path, and stores it back in videoUri. It then fills the views on the UI thread. A
 * null path and any exception both show a toast and cancel the activity.
 */
package app.trimmer

import android.net.Uri
import files.FileHelper
import utils.showToast
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer

class VideoTrimmerDataLoader(private val trimmer: ActVideoTrimmer) {
    suspend fun load() {
        try {
            trimmer.videoUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            val path: String? = FileHelper.getPathFromUri(trimmer.videoUri) ?: FileHelper.copyUriToFile(trimmer, trimmer.videoUri)?.path
            if (path == null) {
                trimmer.showToast(trimmer.getString(R.string.unable_process_video))
                trimmer.cancelAndFinish()
                return
            }
            trimmer.videoUri = Uri.parse(path)
            // load is a suspend function that may run off the main thread, so the view update is
            // posted to the UI thread.
            trimmer.runOnUiThread { trimmer.setDataInView() }
        } catch (exception: Exception) {
            exception.printStackTrace()
            trimmer.showToast(trimmer.getString(R.string.your_video_process_error))
            trimmer.cancelAndFinish()
        }
    }
}
