/*
 * Runnable with two jobs chosen by mode. Mode 0 removes an image view from AddCategories'
 * container; once no image paths remain, it also removes the add-new view and hides addImageMain.
 * Any other mode cancels, through WorkCancellation, each work spec id that
 * workDatabase.j().j(name) returns.
 */
package app.callbacks

import android.view.View
import androidx.work.impl.WorkDatabase
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import utils.ViewUtils
import app.work.WorkManagerRef
import app.workcancel.WorkCancellation

// mode selects which of the shared runnables this instance performs
class ViewRemovalRunnable(
    private val owner: Any,
    private val view: Any,
    private val container: Any,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                val activity = this.owner as AddCategories
                val fabImagesAddNew = this.view as View
                val imagesAddNew = this.container as View
                activity.binding.run {
                    imageContainer.removeView(fabImagesAddNew)
                    imageContainer.invalidate()
                    // Checks the activity's imagePaths rather than the container, so a path must
                    // already be gone from that list for the last removal to clear the
                    // placeholder.
                    if (activity.imagePaths.size == 0) {
                        imageContainer.removeView(imagesAddNew)
                        imageContainer.invalidate()
                        ViewUtils.hideView(addImageMain)
                    }
                }
            }

            else -> {
                val workDatabase = this.owner as WorkDatabase
                val name = this.view as String
                val workManagerRef = this.container as WorkManagerRef
                for (workSpecId in workDatabase.j().j(name)) {
                    WorkCancellation.cancel(workManagerRef, workSpecId)
                }
            }
        }
    }
}
