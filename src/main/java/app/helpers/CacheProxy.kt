package app.helpers

import app.cache.CacheDirectories
import java.io.File

// Where the full-screen viewer plays a video from: the category's downloaded copy of the link when there is one,
// else the link itself.
class CacheProxy {
    fun getProxyUrl(url: String, categoryName: String): String? {
        if (url.isBlank()) return null
        if (categoryName.isEmpty()) return url
        val cached = File(CacheDirectories.getCategoryCacheDirectory(categoryName), CacheDirectories.buildCacheFileName(url))
        return if (cached.exists()) cached.absolutePath else url
    }
}
