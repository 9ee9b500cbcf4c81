package app.ui.adapter

import android.view.View
import utils.isUnsplashUrl
import utils.toImageId

// The image's attribution: its "by <name>" line opens the photographer's page ([profile]), its "on Unsplash" /
// "on Pexels" link the photo's site
class UnsplashAuthorClickListener(
    private val adapter: FullscreenImageAdapter,
    private val holder: FullscreenImageAdapter.ImageViewHolder,
    private val profile: Boolean = false
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val path = (adapter.items[holder.bindingAdapterPosition] as String).trim().toImageId()
        if (path.isUnsplashUrl()) adapter.primaryOptions(if (profile) "OPEN_PROFILE" else "OPEN_UNSPLASH", adapter.unsplashDetails.getPhotoDetails(path))
        else adapter.secondaryOptions(if (profile) "OPEN_PROFILE" else "OPEN_PEXELS", adapter.pexelsPhotoDetails.getPhotoDetails(path))
    }
}
