package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of the sheet that asks where a new category's photos come from (bs_unsplash_gallery)
class UnsplashGalleryBinding(
    private val rootView: LinearLayout,
    val cancel: LinearLayout,
    val gallery: LinearLayout,
    val unsplash: LinearLayout,
) : ViewBinding {
    override fun getRoot() = rootView
}
