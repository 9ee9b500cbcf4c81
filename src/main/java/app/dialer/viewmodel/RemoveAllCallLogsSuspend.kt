/*
 * Sends every call log to the recently-deleted trash, then reloads the recent list so the UI
 * reflects it.
 */
package app.dialer.viewmodel

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by DialerViewModel.removeAllCallLogs
class RemoveAllCallLogsSuspend(
    private val viewModel: DialerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.recentlyDeletedCallLogRepo.moveAllToTrash()
        this.viewModel.refreshRecent()
    }
}
