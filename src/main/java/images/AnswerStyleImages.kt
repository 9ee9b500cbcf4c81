package images

import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.R

// The picture behind the answering-style preview: the call screen's saved image, else the placeholder
object AnswerStyleImages {
    fun ctuneImage(): Any = CallScreenHelper.loadCallConfig().let {
        if (it.mediaType == "MEDIA_IMAGE" && it.mediaPath.isNotEmpty()) it.mediaPath else R.drawable.music_placeholder
    }
}
