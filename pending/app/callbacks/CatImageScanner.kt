package app.callbacks

import app.cache.CacheDirectories
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import extensions.isVideo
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
                if (isVideo(it.absolutePath)) {
                    activity.startVideoTrim(it.absolutePath)
                } else {
                    activity.startImageTrim(it.absolutePath)
                }
            }
        } catch (e: Exception){
        }
    }
    fun scan() {
        pickImage()
    }
}
