package app.dialer.viewmodel

import kotlinx.coroutines.CoroutineScope

// Publishes search results on the main thread, unless a newer search has started meanwhile
class ShowSearchResults(
    private val sequence: Long,
    private val viewModel: DialerViewModel,
    private val query: String,
    private val results: List<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sequence != viewModel.searchSequence.get() || query != viewModel.searchQuery) return
        viewModel.searchEvents.value = results
        viewModel.noResults.value = query.isNotEmpty() && results.isEmpty()
    }
}
