/*
 * Suspending extension that adds one category together with its image details through the view
 * model's repository.
 */
package app.viewmodel

import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails

suspend fun CategoryViewModel.addObretiaCategoryWithDetailsContinuation(
    categories: Categories,
    categoryImageDetails: CategoryImageDetails
) {
    // This is the same repository method name as the plain single-category add, called here with
    // the image details as a second argument.
    repo.addObretiaCategorie(categories, categoryImageDetails)
}
