/*
 * Opens a Pexels link for a video. Only "OPEN_PEXELS" opens the video's URL, falling back to the
 * home page when it is null. Any other type always opens the home page.
 */
package app.callbacks

import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import utils.ViewUtils.openUrl

class PexelsVideoLinkOpener(
    private val viewCategories: ViewCategories
) : Function2<String, Videos?, Unit> {

    override fun invoke(type: String, video: Videos?) {
        if (type == "OPEN_PEXELS") {
            openUrl(viewCategories, video?.url?: "https://www.pexels.com")
        } else {
            openUrl(viewCategories, "https://www.pexels.com")
        }
    }
}
