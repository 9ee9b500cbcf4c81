package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_trimmer (the video trimmer: player, frames, range bars, trim button).
class TrimmerBinding(
    private val root: FrameLayout,
    val playerLayout: FrameLayout,
    val playerViewLib: PlayerView,
    val playPauseButton: ImageView,
    val progressBar: ProgressBar,
    val topContainer: LinearLayout,
    val toolbarLayout: ToolbarBinding3,
    val bottomControls: LinearLayout,
    val rangeLayout: RangeLayout,
    val txtStartDuration: TextView,
    val txtEndDuration: TextView,
    val trimVideo: MaterialButton
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    // The included range bars: the player's position and the chosen span
    class RangeLayout(val seekbarController: CrystalSeekbar, val rangeSeekBar: CrystalRangeSeekbar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TrimmerBinding {
            val root = inflater.inflate(R.layout.activity_trimmer, null, false) as FrameLayout
            return TrimmerBinding(root, root.findViewById(R.id.player_layout), root.findViewById(R.id.player_view_lib),
                root.findViewById(R.id.play_pause_button), root.findViewById(R.id.progress_bar), root.findViewById(R.id.top_container),
                ToolbarBinding3.bind(root.findViewById(R.id.toolbar_layout)), root.findViewById(R.id.bottom_controls),
                RangeLayout(root.findViewById(R.id.seekbar_controller), root.findViewById(R.id.range_seek_bar)),
                root.findViewById(R.id.txt_start_duration), root.findViewById(R.id.txt_end_duration), root.findViewById(R.id.trim_video))
        }
    }
}
