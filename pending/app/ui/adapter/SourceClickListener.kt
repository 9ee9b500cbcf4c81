package app.ui.adapter

import android.view.View
import utils.ViewUtils

class SourceClickListener(
    private val adapter: CategoryImageAdapter,
    private val holder: CategoryImageAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(adapter) {
            val path = ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())
            if (ViewUtils.isUnsplash(path)) {
                profileUnsplashHandler("OPEN_UNSPLASH", unsplashDetails.getPhotoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            } else if (ViewUtils.isPexelsPhoto(path)) {
                profilePexelsHandler("OPEN_PEXELS", pexelsPhotoDetails.getPhotoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            } else if (ViewUtils.isPexelsVideo(path)) {
                profilePexelsPhotoHandler("OPEN_PEXELS", pexelsDetails.getVideoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            }

        }
    }

}
