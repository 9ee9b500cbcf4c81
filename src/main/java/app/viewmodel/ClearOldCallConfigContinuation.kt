/*
 * Suspending form of clearOldCallConfig that runs the cleanup in the caller's coroutine instead of
 * launching it.
 */
package app.viewmodel

suspend fun CallConfigViewModel.clearOldCallConfigContinuation() {
    repo.clearOldCallConfig()
}
