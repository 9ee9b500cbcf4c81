/*
 * Suspending extension that passes a whole category list to the view model's repository and waits
 * for it to finish.
 */
package app.viewmodel

import com.zenvovo.phoneapp.data.model.Categories

suspend fun CategoryViewModel.addObretiaCategoriesContinuation(it: ArrayList<Categories>) {
    repo.addObretiaCategories(it)
}
