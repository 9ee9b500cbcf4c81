package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_image_video (pick an image or a video).
class ImageVideoBinding(
    private val root: LinearLayout,
    val image: LinearLayout,
    val video: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
