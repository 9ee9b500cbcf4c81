/*
 * Shows a random cached file for a category on BackgroundPage, as a video or an image depending on
 * its path. It then starts a new timer so that DelayedTextTask runs for the same category two
 * seconds later.
 */
package app.callbacks

import app.cache.CacheDirectories
import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import java.io.File
import java.util.Timer

class SetBackgroundImageCoroutine(
    private val path: String,
    private val page : BackgroundPage,
) {
    fun invoke() {
        val string = this.path
        try {
            val listFiles = File(
                CacheDirectories.getCategoryCacheDirectory(
                    string,
                ),
            ).listFiles()
            val file = CacheDirectories.pickRandomImage(listFiles)
            try {
                if (file != null) {
                    if (ViewUtils.isVideoPath(file.getAbsolutePath())) {
                        this.page.showVideo(file.getAbsolutePath())
                    } else {
                        this.page.showImage(file.getAbsolutePath())
                    }
                }
                // cancelTimer is called before the new Timer replaces page.timer. This step runs
                // even when no file was picked, but an exception thrown earlier skips it.
                this.page.cancelTimer()
                val timer = Timer()
                this.page.timer = timer
                timer.schedule(DelayedTextTask(this.page, string), 2000L)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
