/*
 * Handles the end of a video export for the video trimmer and runs its UI work on the main thread
 * through the activity's lifecycleScope. Success dismisses the loading dialog, logs the original
 * and trimmed file sizes, and returns outputName as RESULT_OK before finishing. Failure dismisses
 * the dialog only if it is showing and shows a toast, while the activity stays open.
 */
package app.trimmer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import android.text.format.Formatter
import utils.logMessage
import utils.showToast
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoTrimListener(private val trimmer: ActVideoTrimmer) : Transformer.Listener {

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        trimmer.lifecycleScope.launch(Dispatchers.Main) {
            trimmer.loadingDialog?.dismiss()
            // videoUri holds a parsed file path, set by VideoTrimmerDataLoader, so its string form
            // works as a file name here. A missing file simply logs as 0 bytes.
            logMessage("File size Original : " + Formatter.formatFileSize(trimmer, File(trimmer.videoUri.toString()).length()))
            logMessage("File size Trimmed : " + Formatter.formatFileSize(trimmer, File(trimmer.outputName).length()))

            val returnIntent = Intent()
            returnIntent.putExtra("trimmed_video_path", trimmer.outputName)
            trimmer.setResult(Activity.RESULT_OK, returnIntent)
            trimmer.finish()
        }
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        trimmer.lifecycleScope.launch(Dispatchers.Main) {
            trimmer.loadingDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            trimmer.showToast(trimmer.getString(R.string.failed_to_trim))
        }
    }
}
