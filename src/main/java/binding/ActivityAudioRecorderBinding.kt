package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_audio_recorder (record, play back, keep or record again).
class ActivityAudioRecorderBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val recHint: TextView,
    val recordingTime: TextView,
    val recordBtn: ImageView,
    val playBtn: MaterialButton,
    val tryAgain: MaterialButton,
    val done: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ActivityAudioRecorderBinding {
            val root = inflater.inflate(R.layout.activity_audio_recorder, parent, attach) as LinearLayout
            return ActivityAudioRecorderBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.recHint), root.findViewById(R.id.recordingTime), root.findViewById(R.id.recordBtn),
                root.findViewById(R.id.playBtn), root.findViewById(R.id.tryAgain), root.findViewById(R.id.done))
        }
    }
}
