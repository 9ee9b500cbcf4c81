package app.ui.adapter

import android.view.View
import utils.ViewUtils

class ProfileClickListener2(
    private val adapter: CategoryImageAdapter,
    private val holder: CategoryImageAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(adapter) {
            val path = ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())
            if (ViewUtils.isUnsplash(path)) {
                profileUnsplashHandler("OPEN_PROFILE", unsplashDetails.getPhotoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            } else if (ViewUtils.isPexelsPhoto(path)) {
                profilePexelsHandler("OPEN_PROFILE", pexelsPhotoDetails.getPhotoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            } else if (ViewUtils.isPexelsVideo(path)) {
                profilePexelsPhotoHandler("OPEN_PROFILE", pexelsDetails.getVideoDetails(ViewUtils.normalizeKey(paths[holder.bindingAdapterPosition].trim())))
            }
        }
    }

}
