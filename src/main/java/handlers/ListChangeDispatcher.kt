package handlers

import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import common.Constants

// Observes the view model's "no results" flag. kind 1: the recents tab shows its empty picture when the call log
// has nothing to show.
class ListChangeDispatcher(private val fragment: Any, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(noResults: Boolean?) {
        when (kind) {
            else -> {
                val recents = fragment as RecentTabFragment
                Constants.setVisible(recents.binding.placeholder.root, noResults == true)
            }
        }
    }
}
