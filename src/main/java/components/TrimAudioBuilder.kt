package components

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions

// Opens the audio trimmer on [uri] with [options] (the video trimmer's extras) through [launcher].
class TrimAudioBuilder(private val uri: String) {
    val options = TrimVideoOptions()

    fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launcher.launch(
        Intent(activity, ActAudioTrimmer::class.java)
            .putExtra("trim_video_uri", uri)
            .putExtra("trim_video_option", Gson().toJson(options))
    )
}
