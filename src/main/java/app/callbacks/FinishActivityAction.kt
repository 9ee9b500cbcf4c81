/*
 * Dialog callback that finishes the AddCategoriesVideos activity, whatever dialog calls it.
 */
package app.callbacks

import android.content.DialogInterface
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos

class FinishActivityAction(
    private val activity: AddCategoriesVideos
) : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        activity.finish()
    }
}
