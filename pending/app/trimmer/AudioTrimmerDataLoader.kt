package app.trimmer

import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import app.handlers.ClickListener3
import app.handlers.IndexedClickListener
import app.media.UriPathResolver
import app.time.TimeFormatter
import app.utils.logMessage
import app.utils.showMessage
import app.utils.showView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer

class AudioTrimmerDataLoader(private val trimmer: ActAudioTrimmer) {

    suspend fun load() {
        val tag = trimmer.logTag
        try {
            trimmer.trimStartUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            trimmer.sourceUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            logMessage("$tag Original Path : ${trimmer.sourceUri}")
            val path: String? = UriPathResolver.resolvePath(trimmer.sourceUri)
            logMessage("$tag URI : ${trimmer.sourceUri}")
            logMessage("$tag Path : $path")
            trimmer.sourceUri = Uri.parse(path)
            if (path != null) {
                try {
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
                    trimmer.handleRetriever(mediaMetadataRetriever)
                } catch (e: Exception) {
                    trimmer.handleRetriever(null)
                    e.printStackTrace()
                }
            }
            logMessage("$tag VideoUri:: " + trimmer.sourceUri.toString())
            trimmer.binding.loadingView.visibility = View.GONE
            trimmer.lastUpdateMs = TimeFormatter.fromUri(trimmer, trimmer.sourceUri)

            trimmer.controlView().setOnClickListener(
                ClickListener3(trimmer, 4)
            )
            trimmer.binding.actionButton.setOnClickListener(
                IndexedClickListener(trimmer, 2)
            )
            trimmer.initViews()
            trimmer.sourceUri?.let {
                trimmer.loadMedia(it)
                trimmer.initTrimmer()
                showView(trimmer.binding.contentView)
                showView(trimmer.binding.actionButton)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            trimmer.showMessage(trimmer.getString(R.string.try_again))
            trimmer.finish()
        }
    }
}
