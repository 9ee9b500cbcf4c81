package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.github.chrisbanes.photoview.PhotoView
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_image (an image page of the full-screen viewer)
class ItemImageBinding(
    private val root: FrameLayout, val image: PhotoView, val loading: Loading, val bottomLayout: LinearLayout,
    val unsplashLayout: LinearLayout, val usProfilePic: ImageView, val attribute: TextView,
    val attributeUnsplashlink: TextView, val assignToContact: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    // The included progress shown while the image loads
    class Loading(val progressBar: ProgressBar)

    companion object {
        @JvmStatic
        fun bind(view: View) = (view as FrameLayout).let {
            ItemImageBinding(it, it.findViewById(R.id.image), Loading(it.findViewById(R.id.progressBar)), it.findViewById(R.id.bottomLayout),
                it.findViewById(R.id.unsplashLayout), it.findViewById(R.id.usProfilePic), it.findViewById(R.id.attribute),
                it.findViewById(R.id.attributeUnsplashlink), it.findViewById(R.id.assignToContact))
        }
    }
}
