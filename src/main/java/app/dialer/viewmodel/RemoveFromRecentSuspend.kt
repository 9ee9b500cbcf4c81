/*
 * Trashes the chosen recent-call rows together with every call grouped under each row, then
 * refreshes the recent list.
 */
package app.dialer.viewmodel

import models.RecentCall
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by DialerViewModel.removeFromRecent
class RemoveFromRecentSuspend(
    private val calls: ArrayList<RecentCall>,
    private val viewModel: DialerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, row 5 grouped with [5, 6] plus row 7 grouped with [] gives [5, 7, 5, 6],
        // and distinct keeps the first of each to give [5, 7, 6].
        val callIds =
            ArrayList<Int>().apply {
                addAll(calls.map { it.id })
                val source = ArrayList<Int>()
                calls.forEach {
                    source.addAll(it.groupedCallIds)
                }
                addAll(source)
            }.distinct()
        this.viewModel.recentlyDeletedCallLogRepo.moveToTrash(callIds)
        this.viewModel.refreshRecent()
    }
}
