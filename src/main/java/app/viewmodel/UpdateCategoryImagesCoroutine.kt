package app.viewmodel

import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import kotlinx.coroutines.CoroutineScope

// Saves a category's changed images with the details of its new photos, which queues the download of the new ones
class UpdateCategoryImagesCoroutine(
    private val viewModel: CategoryViewModel,
    private val category: Categories,
    private val details: CategoryImageDetails,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repo.updateCtuneCategory(category, details)
}
