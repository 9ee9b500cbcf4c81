/*
 * Routes a click by its type code. Type 1 checks the category form on an AddCategoriesVideos
 * screen and then saves it. Type 2 switches a SheetController to banner display. Any other type
 * runs target as a function that takes no arguments.
 */
package app.dialer.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.sheets.SheetController
import app.util.equalsIgnoreCaseTrimmed
import app.util.hideKeyboardOf
import app.util.showSimpleSnackbar
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            // Checks run in this order, and the first one that fails ends the click: empty name,
            // duplicate name, random mode, then the selected videos.
            1 -> {
                val activity = target as AddCategoriesVideos
                hideKeyboardOf(activity)
                val name = activity.getCategoryName()
                val selectedVideos = activity.selectedVideos
                if (name.isEmpty()) {
                    activity.binding.categoryNameInput.requestFocus()
                    showSimpleSnackbar(activity, activity.getString(R.string.enter_category_name))
                    return
                }
                // A name that matches any existing category under equalsIgnoreCaseTrimmed stops
                // the save, and the snackbar quotes the entered name.
                for (existing in activity.existingCategories) {
                    if (equalsIgnoreCaseTrimmed(existing, activity.getCategoryName())) {
                        showSimpleSnackbar(
                            activity,
                            activity.getString(R.string.category_already_exists, activity.getCategoryName())
                        )
                        return
                    }
                }
                // Random category: videos are fetched in the background
                if (activity.binding.radioGroup.checkedRadioButtonId == R.id.randomRadioButton) {
                    hideKeyboardOf(activity)
                    ViewUtils.hide(activity.binding.saveButton)
                    ViewUtils.show(activity.binding.progressBar)
                    val categoryName = activity.getCategoryName()
                    // The name is read before the launch, and the fetch runs on the IO dispatcher
                    // in the activity's lifecycleScope, which is cancelled when the activity is
                    // destroyed.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.fetchRandomVideos(categoryName)
                    }
                    return
                }
                // A custom category needs at least one selected video. A null list or an empty one
                // falls through to the no-videos snackbar.
                if (!selectedVideos.isNullOrEmpty()) {
                    activity.saveCategory("category_custom", selectedVideos)
                    return
                }
                showSimpleSnackbar(activity, activity.getString(R.string.no_videos_selected))
            }
            2 -> { (target as SheetController).setDisplayMode("DISPLAY_BANNER") }
            else -> { (target as () -> Unit).invoke() }
        }
    }
}
