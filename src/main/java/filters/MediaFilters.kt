package filters

import java.io.File
import java.net.URLConnection

object MediaFilters {
    // An image or a video, judged by the file name.
    val isMedia: (File) -> Boolean = { file ->
        URLConnection.guessContentTypeFromName(file.name)?.let { it.startsWith("image/") || it.startsWith("video/") } == true
    }
}
