/*
 * Saves a finished category for the AddCategories screen and then notifies that screen. save
 * starts the view model's addObretiaCategory with the screen's current image details on the view
 * model scope. It then queues the nested finisher on the main thread, and the finisher calls
 * onCategorySaved.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomCategorySaver(private val categories: AddCategories, private val category: Categories) {

    suspend fun save() {
        val defaultCode = AddCategories.defaultCode
        categories.categoryViewModel.value.apply {
            val categoryImageDetails: CategoryImageDetails = categories.categoryImageDetails
            this.viewModelScope.launch { addObretiaCategory(category, categoryImageDetails) }
        }
        // This launch is independent of the one above, and nothing waits for the add to finish
        // before this runs.
        categories.lifecycleScope.launch(Dispatchers.Main) {
            CustomCategorySaveFinisher(categories).finish()
        }
    }

    class CustomCategorySaveFinisher(private val categories: AddCategories) {
        fun finish() {
            categories.onCategorySaved()
        }
    }
}
