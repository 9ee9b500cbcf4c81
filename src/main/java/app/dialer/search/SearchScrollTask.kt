package app.dialer.search

import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment

// Posted to the search results list after new results for a new query arrive: scrolls them back to the top.
// kind 1: the results list (the only use).
class SearchScrollTask(private val fragment: SearchFragment, private val kind: Int) : Runnable {
    override fun run() {
        try {
            fragment.binding.list.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
