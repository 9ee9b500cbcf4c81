/*
 * Fills in a dialog builder passed in as an untyped argument, asking whether to use the activity's
 * category as the call screen background. Both buttons end in the same GroupSearchHandler step;
 * only the positive one saves the config first.
 */
package app.callbacks

import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import app.dialer.groupactions.GroupSearchHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MainThreadAltClickListener

class AddCategoryDialogLambda(
    private val activity : AddCategories,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any argument that is not a MaterialAlertDialogBuilder makes this cast throw
        // ClassCastException.
        val alertDialogBuilder = p1 as MaterialAlertDialogBuilder
        alertDialogBuilder.setTitle(R.string.update_background)
        // Back presses and outside taps cannot dismiss the dialog, so the user must choose a
        // button.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage(this.activity.getString(R.string.set_cat_as_myctunes_now))
        alertDialogBuilder.setPositiveButton(
            this.activity.getString(R.string.update),
            MainThreadAltClickListener {
                // The new category becomes the call screen's background
                CallScreenHelper.saveCallConfig(CallScreenHelper.loadCallConfig().apply { setTypeCategory(activity.getCategoryName()) })
                // Runs only after the config is saved.
                GroupSearchHandler(this.activity, 1).invoke(it)
            },
        )
        // Declining leaves the saved config unchanged.
        alertDialogBuilder.setNegativeButton(
            this.activity.getString(R.string.not_now),
            MainThreadAltClickListener(GroupSearchHandler(this.activity, 1)),
        )
    }
}
