/*
 * Suspending form of updateCategoryTime that waits for the repository update instead of launching
 * it.
 */
package app.viewmodel

import com.zenvovo.phoneapp.data.model.Categories

suspend fun CategoryViewModel.updateCategoryTimeContinuation(categories: Categories) {
    repo.updateCategoryTime(categories)
}
