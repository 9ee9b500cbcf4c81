/*
 * Handles the end of a Media3 Transformer export of trimmed audio and updates the trimmer screen
 * on the main thread through the activity's lifecycleScope. On success it dismisses the progress
 * dialog. It then either asks whether to open the file location, with the Yes, No and dismiss
 * actions handled by separate listener classes, or returns the output path to the caller as
 * RESULT_OK and finishes. On failure it dismisses the dialog only if it is showing and shows a
 * toast, leaving the activity open so the user can try again.
 */
package app.trimmer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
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
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioTrimListener(private val trimmer: ActAudioTrimmer) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        // Dispatchers.Main moves the dialog and activity calls onto the UI thread, and
        // lifecycleScope drops the work if the activity has already been destroyed.
        trimmer.lifecycleScope.launch(Dispatchers.Main) {
            trimmer.progressDialog?.dismiss()
            if (trimmer.showOpenLocation) {
                val alertDialog = AlertDialog.Builder(trimmer).create()
                alertDialog.setTitle(trimmer.getString(R.string.open_file_location))
                alertDialog.setCancelable(true)
                alertDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    trimmer.getString(R.string.yes),
                    OpenFileClickListener(trimmer)
                )
                alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    trimmer.getString(R.string.no),
                    DismissClickListener(alertDialog)
                )
                // The dismiss listener runs on every dismissal: after either button, or after a
                // back press or outside tap, which setCancelable(true) allows.
                alertDialog.setOnDismissListener(ResultDismissListener(trimmer))
                alertDialog.show()
            } else {
                // File.length returns 0 for a missing file, so this log line cannot fail even if
                // the output was not written.
                logMessage("File size : " + Formatter.formatFileSize(trimmer, File(trimmer.outputPath).length()))
                val returnIntent = Intent()
                // The caller reads the result path under this key.
                returnIntent.putExtra("trimmed_video_path", trimmer.outputPath)
                trimmer.setResult(Activity.RESULT_OK, returnIntent)
                trimmer.finish()
            }
        }
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        trimmer.lifecycleScope.launch(Dispatchers.Main) {
            trimmer.progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            trimmer.showToast(trimmer.getString(R.string.failed_to_trim))
        }
    }
}
