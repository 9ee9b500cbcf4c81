/*
 * Suspending call that deletes one call config by its id through the view model's repository.
 */
package app.viewmodel

suspend fun CallConfigViewModel.removeFromCallConfigContinuation(configId: Int) {
    repo.removeFromCallConfig(configId)
}
