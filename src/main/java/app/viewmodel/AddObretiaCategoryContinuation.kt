/*
 * Suspending extension that adds one category through the repository, running in the caller's
 * coroutine.
 */
package app.viewmodel

import com.zenvovo.phoneapp.data.model.Categories

suspend fun CategoryViewModel.addObretiaCategoryContinuation(categories: Categories) {
    repo.addObretiaCategorie(categories)
}
