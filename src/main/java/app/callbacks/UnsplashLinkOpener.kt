/*
 * Opens an Unsplash link with referral query parameters. With "OPEN_PROFILE" it opens the profile
 * page built from the photo user's username, and otherwise the site's home page. A null photo
 * opens nothing.
 */
package app.callbacks

import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import utils.ViewUtils.openUrl

class UnsplashLinkOpener(
    private val viewCategories: ViewCategories
) : Function2<String, UnsplashPhoto?, Unit> {

    override fun invoke(type: String, unsplashPhoto: UnsplashPhoto?) {
        unsplashPhoto?.let {
            if (type == "OPEN_PROFILE") {
                openUrl(viewCategories,"https://unsplash.com/@" + it.user.username + "?utm_source=Jolt&utm_medium=referral")
            } else {
                openUrl(viewCategories,"https://unsplash.com/" + "?utm_source=Jolt&utm_medium=referral")
            }
        }
    }
}
