package app.callbacks

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.hideSoftKeyboard
import app.util.showSimpleSnackbar

class CustomCategorySaver(
    private val activity: AddCategories,
    private val categories: Categories,
) {

    // Saves the category with the details of its photos, which queues the download of its images
    // (CustomCategorySaver.2.kt, the same class, saved it through the view model and then ended as below)
    suspend operator fun invoke() {
        activity.categoryViewModel.repo.addObretiaCategorie(categories, activity.categoryImageDetails)
        // Views may only be touched on the main thread
        withContext(Dispatchers.Main) {
            showSimpleSnackbar(activity,activity.getString(R.string.profile_save_success))
            with(activity) {
                categoryNames.add(getCategoryName())
                selectedImages.clear()
                refreshLayout()
                populateImages()
            }
            hideSoftKeyboard(activity)
            activity.finishOrShowDialog()
        }
    }
}
