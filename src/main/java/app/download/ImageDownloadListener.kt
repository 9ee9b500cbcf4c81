package app.download

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import kotlinx.coroutines.CancellableContinuation
import utils.ViewUtils
import kotlin.coroutines.resume

// The viewer's download of the media to assign: resumes its coroutine with whether the file came.
class ImageDownloadListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val viewer: FullscreenImageViewer
) : OnDownloadListener {
    override fun onDownloadComplete() {
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onError(error: Error) {
        ViewUtils.log("${viewer.pendingPath} not downloaded: ${error.serverErrorMessage ?: error.responseCode}")
        if (continuation.isActive) continuation.resume(false)
    }
}
