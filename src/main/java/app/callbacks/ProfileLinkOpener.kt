/*
 * Opens an Unsplash link for a photo. "OPEN_PROFILE" opens the user's profile, built from their
 * username, and any other action opens the Unsplash home page. Both URLs carry referral query
 * parameters.
 */
package app.callbacks

import utils.ViewUtils.openUrl
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto

class ProfileLinkOpener(
    private val viewer: FullscreenImageViewer
) : Function2<String, UnsplashPhoto?, Unit> {
    override fun invoke(p1: String, p2: UnsplashPhoto?) {
        if (p2 != null) {
            if (p1 == "OPEN_PROFILE") {
                openUrl(viewer, "https://unsplash.com/@${p2.user.username}?utm_source=Jolt&utm_medium=referral")
            } else {
                openUrl(viewer, "https://unsplash.com/?utm_source=Jolt&utm_medium=referral")
            }
        } else {
            // A null photo opens nothing, unlike the Pexels openers, which fall back to a home
            // page.
            Unit
        }
    }
}
