package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_video_cat (a chosen video of the new video category)
class ItemVideoCatBinding(private val root: FrameLayout, val image: ImageView, val playBtn: ImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = (view as FrameLayout).let { ItemVideoCatBinding(it, it.findViewById(R.id.image), it.findViewById(R.id.playBtn)) }
    }
}
