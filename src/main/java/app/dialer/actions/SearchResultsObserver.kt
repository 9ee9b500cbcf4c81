/*
 * Observes search results and applies them to the search fragment's existing adapter through a
 * DiffUtil diff, rather than replacing the adapter. The query is read from the shared
 * DialerViewModel. An empty result for a non-empty query becomes a single no-result cell. Names
 * are reloaded only when the highlight text changes. The list is scrolled only when a changed
 * query yields items.
 */
package app.dialer.actions

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment
import com.zenvovo.phoneapp.R
import app.dialer.list.ContactDiffCallback
import app.dialer.search.SearchScrollTask
import app.dialer.viewmodel.DialerExtraCell
import app.dialer.viewmodel.DialerViewModel

class SearchResultsObserver(val fragment: SearchFragment) : Observer<List<Any?>?> {

    override fun onChanged(value: List<Any?>?) {
        val searchResults = (value ?: emptyList<Any>()) as List<Any>
        val f = fragment
        val list = ArrayList(searchResults)
        val query = (f.viewModelProvider.value as DialerViewModel).searchQuery
        // This is true when the query equals the one stored at the end of the previous call.
        val wasEmpty = query == f.searchQuery
        if (list.isEmpty() && query.length > 0) {
            val noResult = DialerExtraCell(0)
            noResult.title = f.getString(R.string.no_search_result, query)
            noResult.icon = R.drawable.search_fill
            noResult.id = "call_now"
            list.add(noResult as Any)
        }
        val sameQuery = f.adapter.textToHighlight == query
        f.adapter.textToHighlight = query
        val adapter = f.adapter
        // The diff must be computed against the old items before they are swapped, so this line
        // has to come before the assignment.
        val diff = DiffUtil.calculateDiff(ContactDiffCallback(adapter, list))
        adapter.items = list
        diff.dispatchUpdatesTo(adapter)
        if (!sameQuery) {
            f.adapter.loadPendingNames()
        }
        f.searchQuery = query
        // A query seen again, or an empty list, skips the scroll task.
        if (!wasEmpty && !list.isEmpty()) {
            val recycler = f.binding.list
            recycler.post(SearchScrollTask(f, 1))
        }
    }
}
