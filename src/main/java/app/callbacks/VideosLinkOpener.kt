/*
 * Opens a Pexels link for a video. "OPEN_PROFILE" opens the video's own page, or the Pexels home
 * page when the video or its URL is null. Any other action always opens the home page.
 */
package app.callbacks

import utils.ViewUtils.openUrl
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer

class VideosLinkOpener(
    private val viewer: FullscreenImageViewer
) : Function2<String, Videos?, Unit> {
    override fun invoke(p1: String, p2: Videos?) {
        if (p1 == "OPEN_PROFILE") {
            openUrl(viewer, p2?.url ?: "https://www.pexels.com")
        } else {
            openUrl(viewer, "https://www.pexels.com")
        }
    }
}
