package app.callbacks

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.hideSoftKeyboard
import util.showSimpleSnackbar

class CustomCategorySaver(
    private val activity: AddCategories,
    private val categories: Categories,
) {

    suspend operator fun invoke() {
        activity.renderer.insertAll(listOf(categories))
        // Views may only be touched on the main thread
        withContext(Dispatchers.Main) {
            showSimpleSnackbar(activity,activity.getString(R.string.profile_save_success))
            with(activity) {
                binding.localCardMain.performClick()
                refreshLabels()
                categoryNames.add(getCategoryName())
                selectedPaths.clear()
                binding.nameInput.text.clear()
            }
            hideSoftKeyboard(activity)
        }
    }
}
