/*
 * Opens the author profile for a tapped attribution line. The row's converted path picks which of
 * the adapter's three handlers runs. That handler receives the "OPEN_PROFILE" action and the
 * cached details for the path.
 */
package app.ui.adapter

import android.view.View
import utils.ViewUtils
import utils.isPexelsPhotoUrl
import utils.isPexelsVideoUrl
import utils.isUnsplashUrl
import utils.toImageId

class ProfileClickListener2(
    private val adapter: CategoryImageAdapter,
    private val holder: CategoryImageAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(adapter) {
            // Converts the path in the same way as onBindViewHolder, so the source chosen here
            // matches the attribution that was shown.
            val path = paths[holder.bindingAdapterPosition].trim().toImageId()
            if (path.isUnsplashUrl()) {
                // The details may be null when the cache has none for this path. The handler
                // receives that null as it is.
                profileUnsplashHandler("OPEN_PROFILE", unsplashDetails.getPhotoDetails(paths[holder.bindingAdapterPosition].trim().toImageId()))
            } else if (path.isPexelsPhotoUrl()) {
                profilePexelsHandler("OPEN_PROFILE", pexelsPhotoDetails.getPhotoDetails(paths[holder.bindingAdapterPosition].trim().toImageId()))
            } else if (path.isPexelsVideoUrl()) {
                // Paths from none of the three sources are ignored.
                profilePexelsPhotoHandler("OPEN_PROFILE", pexelsDetails.getVideoDetails(paths[holder.bindingAdapterPosition].trim().toImageId()))
            }
        }
    }

}
