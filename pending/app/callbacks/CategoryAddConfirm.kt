/*
 * Confirms adding a category. When the activity's category name is not empty, it loads the stored
 * call config, sets its type category to that name, saves it back, shows an "added" toast and
 * finishes the activity.
 */
package app.callbacks

import android.content.DialogInterface
import app.cache.CallScreenHelper
import app.extensions.showToast
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos

class CategoryAddConfirm(
    private val activity: AddCategoriesVideos
) : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        // An empty name skips every step, so the saved config is unchanged and the activity stays
        // open.
        if (activity.getCategoryName().length > 0) {
            val callConfigManager = CallScreenHelper.Companion
            val categoryConfig = callConfigManager.loadCallConfig()
            categoryConfig.setTypeCategory(activity.getCategoryName())
            callConfigManager.saveCallConfig(categoryConfig)
            showToast(
                activity,
                activity.getString(R.string.added)
            )
            activity.finish()
        }
    }
}
