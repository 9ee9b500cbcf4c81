/*
 * Menu callback passed where a two-argument function is expected. A null Videos does nothing,
 * OPEN_PROFILE opens its url or an empty string, and any other type opens the Pexels site.
 */
package app.pexels.picker

import utils.ViewUtils
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker

class VideoMenuCallback(
    private val picker: PexelVideoPicker
) : Function2<String, Videos?, Unit> {

    override fun invoke(type: String, videos: Videos?) {
        if (videos != null) {
            if (type == "OPEN_PROFILE") {
                ViewUtils.openUrl(picker, videos.url ?: "")
            } else {
                ViewUtils.openUrl(picker, "https://www.pexels.com")
            }
        }
    }
}
