/*
 * Opens a Pexels link for a photo. "OPEN_PROFILE" opens the photographer's URL, and any other type
 * opens the photo's URL. A null photo or URL falls back to the Pexels home page.
 */
package app.callbacks

import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import utils.ViewUtils.openUrl

class PexelsPhotoLinkOpener(
    private val viewCategories: ViewCategories
) : Function2<String, PexelsPhoto?, Unit> {

    override fun invoke(type: String, pexelsPhoto: PexelsPhoto?) {
        if (type == "OPEN_PROFILE") {
            openUrl(viewCategories, pexelsPhoto?.photographerUrl ?: "https://www.pexels.com")
        } else {
            openUrl(viewCategories, pexelsPhoto?.url ?: "https://www.pexels.com")
        }
    }
}
