package app.trimmer

import android.net.Uri
import app.incall.ui.ActionRunnable
import app.media.UriPathResolver
import app.utils.showMessage
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer

class VideoTrimmerDataLoader(private val trimmer: ActVideoTrimmer) {
    suspend fun load() {
        try {
            trimmer.videoUri = Uri.parse(trimmer.extras?.getString("trim_video_uri"))
            val path: String? = UriPathResolver.resolvePath(trimmer.videoUri)
            if (path == null) {
                trimmer.showMessage(trimmer.getString(R.string.unable_process_video))
                trimmer.cancelAndFinish()
                return
            }
            trimmer.videoUri = Uri.parse(path)
            trimmer.runOnUiThread(
                ActionRunnable(trimmer, 1)
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            trimmer.showMessage(trimmer.getString(R.string.your_video_process_error))
            trimmer.cancelAndFinish()
        }
    }
}
