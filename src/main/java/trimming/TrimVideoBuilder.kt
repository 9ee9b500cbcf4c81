package trimming

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions

// Builds the intent that opens the video trimmer on [uri] with [options].
class TrimVideoBuilder(private val uri: String) {
    val options = TrimVideoOptions()

    // A min-max span needs both ends, the shorter first
    fun build() {
        if (options.trimType == TrimType.MIN_MAX_DURATION) {
            require(options.minToMax.size == 2 && options.minToMax[0] < options.minToMax[1]) { "minToMax must be {min, max}" }
        }
    }

    fun createIntent(activity: Activity?): Intent = Intent(activity!!, ActVideoTrimmer::class.java)
        .putExtra("trim_video_uri", uri)
        .putExtra("trim_video_option", Gson().toJson(options))
}
