package app.ui.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_audio_trimmer (the audio trimmer: title, play, span bar, trim button).
class AudioTrimmerBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val loadingView: ProgressBar,
    val contentView: LinearLayout,
    val title: TextView,
    val playPauseButton: ImageView,
    val rangeSeekBar: CrystalRangeSeekbar,
    val txtStartDuration: TextView,
    val txtEndDuration: TextView,
    val actionButton: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AudioTrimmerBinding {
            val root = inflater.inflate(R.layout.activity_audio_trimmer, null, false) as LinearLayout
            return AudioTrimmerBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)), root.findViewById(R.id.loading_view),
                root.findViewById(R.id.content_view), root.findViewById(R.id.title), root.findViewById(R.id.play_pause_button),
                root.findViewById(R.id.range_seek_bar), root.findViewById(R.id.txt_start_duration), root.findViewById(R.id.txt_end_duration),
                root.findViewById(R.id.action_button))
        }
    }
}
