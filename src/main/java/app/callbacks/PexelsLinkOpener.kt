/*
 * Opens a Pexels link for a photo. "OPEN_PROFILE" opens the photographer's page and any other
 * action opens the photo's page. A null photo, or a null URL, falls back to the Pexels home page.
 */
package app.callbacks

import utils.ViewUtils.openUrl
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer

class PexelsLinkOpener(
    private val viewer: FullscreenImageViewer
) : Function2<String, PexelsPhoto?, Unit> {
    override fun invoke(p1: String, p2: PexelsPhoto?) {
        if (p1 == "OPEN_PROFILE") {
            openUrl(viewer, p2?.photographerUrl ?: "https://www.pexels.com")
        } else {
            openUrl(viewer, p2?.url ?: "https://www.pexels.com")
        }
    }
}
