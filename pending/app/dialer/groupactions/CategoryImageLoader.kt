/*
 * Shows a random cached file from this category's cache directory on the group detail fragment,
 * played as video or shown as an image, then replaces the fragment's pendingTimer with a fresh
 * Timer that runs ClearTimerTask after 2000 ms.
 */
package app.dialer.groupactions

import app.cache.CacheDirectories
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import java.io.File
import java.util.Timer

class CategoryImageLoader(
    val path: String,
    val fragment: GroupDetailFragment
) {
    fun load(){
        val file = try {
            val directory = File(CacheDirectories.getCategoryCacheDirectory(path))
            val fileList = directory.listFiles()
            CacheDirectories.pickRandomImage(fileList)
        } catch (e: Exception) {
            // A failure while listing or picking files returns before the fragment is touched.
            return
        }

        fragment.apply {
            try {
                // A null pick shows nothing, but the timer below is still rescheduled.
                file?.let { if (ViewUtils.isVideoFile(it.absolutePath)) playVideo(it.absolutePath) else showImage(it.absolutePath) }
                cancelPendingTimer()
                // Schedule ClearTimerTask on a new timer kept in pendingTimer
                pendingTimer = Timer().apply {
                    schedule(ClearTimerTask(fragment, path), 2000)
                }
            } catch (_: Exception) { }
        }
    }
}
