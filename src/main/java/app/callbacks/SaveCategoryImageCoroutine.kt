/*
 * Starts saving ViewCategories' image details for its selected category by launching
 * UpdateCategoryImagesCoroutine on the view model's scope; with no selected category it does
 * nothing.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.viewmodel.UpdateCategoryImagesCoroutine
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import kotlinx.coroutines.launch

class SaveCategoryImageCoroutine(
    private val viewCategories : ViewCategories,
) {
    suspend fun invoke() {
        val selectedCategory = this.viewCategories.selectedCategory
        if (selectedCategory != null) {
            val categoryViewModel = viewCategories.viewModel
            val imageDetails = this.viewCategories.imageDetails
            // The launch returns at once, so invoke ends before the update does, and the work
            // follows the view model's lifetime rather than the caller's.
            categoryViewModel.viewModelScope.launch(
                block = UpdateCategoryImagesCoroutine(categoryViewModel, selectedCategory, imageDetails),
            )
        }
    }
}
