package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_video_fullscreen_wo_info (a video page of the full-screen viewer)
class ItemVideoFullscreenWoInfoBinding(
    private val root: FrameLayout, val videoView: PlayerView, val progress: ProgressBar, val bottomLayout: LinearLayout,
    val unsplashLayout: LinearLayout, val attribute: TextView, val attributePexelslink: TextView, val assignToContact: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = (view as FrameLayout).let {
            ItemVideoFullscreenWoInfoBinding(it, it.findViewById(R.id.videoView), it.findViewById(R.id.progress), it.findViewById(R.id.bottomLayout),
                it.findViewById(R.id.unsplashLayout), it.findViewById(R.id.attribute), it.findViewById(R.id.attributePexelslink),
                it.findViewById(R.id.assignToContact))
        }
    }
}
