/*
 * Picks one random file from a category's cache directory and shows it on
 * AssignContactsBackground, as a video or an image depending on isVideoPath. scan is the only
 * public entry point.
 */
package app.callbacks

import app.cache.CacheDirectories
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import utils.ViewUtils.isVideoPath
import java.io.File

class CatImageScanner (
    private val path: String,
    private val activity: AssignContactsBackground
) {

    private fun pickImage() {
        try {
            val directory = File(CacheDirectories.getCategoryCacheDirectory(path))
            val images = directory.listFiles()
            val file = CacheDirectories.pickRandomImage(images)
            file?.let {
                if (isVideoPath(it.absolutePath)) {
                    activity.showVideo(it.absolutePath)
                } else {
                    activity.showImage(it.absolutePath)
                }
            }
        } catch (e: Exception){
        }
    }
    fun scan() {
        pickImage()
    }
}
