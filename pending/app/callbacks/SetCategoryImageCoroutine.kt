/*
 * Picks a random file from a category's cache directory and shows it on CategoriesActivity. Video
 * paths go through setVideoImage and all other paths through setImage; the activity's UI is then
 * refreshed.
 */
package app.callbacks

import app.cache.CacheDirectories
import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity
import java.io.File

class SetCategoryImageCoroutine(
    private val path: String,
    private val activity: CategoriesActivity,
) {
    fun invoke() {
        val string = this.path
        // Any exception, from the directory lookup or from the UI calls, is swallowed, so nothing
        // is shown and updateUi may be skipped.
        try {
            val listFiles = File(
                CacheDirectories.getCategoryCacheDirectory(
                    string,
                ),
            ).listFiles()
            val file = CacheDirectories.pickRandomImage(listFiles)
            try {
                if (file != null) {
                    if (ViewUtils.isVideoFile(file.getAbsolutePath())) {
                        CategoriesActivity.setVideoImage(
                            this.activity,
                            file.getAbsolutePath(),
                        )
                    } else {
                        CategoriesActivity.setImage(
                            this.activity,
                            file.getAbsolutePath(),
                        )
                    }
                }
                // Runs whenever no exception was thrown, including when no file was picked, so the
                // activity also refreshes for an empty directory.
                this.activity.updateUi()
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
