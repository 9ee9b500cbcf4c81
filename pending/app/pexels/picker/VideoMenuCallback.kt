package app.pexels.picker

import app.ext.openUrl
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker

internal class VideoMenuCallback(
    private val picker: PexelVideoPicker
) : Function2<String, Videos?, Unit> {

    override fun invoke(type: String, videos: Videos?) {
        if (videos != null) {
            if (type == "OPEN_PROFILE") {
                picker.openUrl(videos.url ?: "")
            } else {
                picker.openUrl("https://www.pexels.com")
            }
        }
    }
}
