/*
 * Prepares the audio trimmer screen from the "trim_video_uri" extra. It resolves the URI to a file
 * path, scans that path and reads its metadata, then wires the controls, loads the media and sets
 * up the trim range. Results go into the activity's fields (trimStartUri, sourceUri,
 * lastUpdateMs), and the activity calls later in this method read them, so the order of steps
 * matters. Any exception along the way shows a retry toast and finishes the activity.
 */
package app.trimmer

import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import files.FileHelper
import trim.TimeFormatter
import utils.ViewUtils.showView
import utils.logMessage
import utils.showToast
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer

class AudioTrimmerDataLoader(private val trimmer: ActAudioTrimmer) {

    suspend fun load() {
        val tag = trimmer.logTag
        try {
            trimmer.trimStartUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            trimmer.sourceUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            logMessage("$tag Original Path : ${trimmer.sourceUri}")
            // A direct path is tried first. Only when that yields null is the content copied into
            // a file, and that file's path is used.
            val path: String? = trimmer.sourceUri?.let { FileHelper.getPathFromUri(it) ?: FileHelper.copyUriToFile(trimmer, it)?.path }
            logMessage("$tag URI : ${trimmer.sourceUri}")
            logMessage("$tag Path : $path")
            // From here on sourceUri holds the local path rather than the original content URI.
            trimmer.sourceUri = Uri.parse(path)
            if (path != null) {
                try {
                    // A failed scan is only printed and does not stop loading.
                    MediaScannerConnection.scanFile(
                        trimmer, arrayOf(path), null, ExternalStorageScanListener()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(
                        trimmer, Uri.parse(path)
                    )
                    // handleRetriever receives the retriever with its source already set. When
                    // setting the source throws, it receives null instead, so missing metadata
                    // does not abort the screen.
                    trimmer.handleRetriever(mediaMetadataRetriever)
                } catch (e: Exception) {
                    trimmer.handleRetriever(null)
                    e.printStackTrace()
                }
            }
            logMessage("$tag VideoUri:: " + trimmer.sourceUri.toString())
            trimmer.binding.loadingView.visibility = View.GONE
            // The duration is measured from the path-based URI set above.
            trimmer.lastUpdateMs = TimeFormatter.durationOf(trimmer, trimmer.sourceUri!!)

            trimmer.controlView().setOnClickListener { trimmer.togglePlayback() }
            trimmer.binding.actionButton.setOnClickListener { trimmer.trimAudio() }
            trimmer.initViews()
            // The content and action button become visible only after the media is loaded and the
            // trimmer is set up.
            trimmer.sourceUri?.let {
                trimmer.loadMedia(it)
                trimmer.initTrimmer()
                showView(trimmer.binding.contentView)
                showView(trimmer.binding.actionButton)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            trimmer.showToast(trimmer.getString(R.string.try_again))
            trimmer.finish()
        }
    }
}
