package app.callbacks

import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment

// Observer body for list data that changes what the rows show (e.g. the favourites): redraws the list.
// kind 1: SearchFragment's results list.
class ListRefreshHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as SearchFragment
                if (fragment.adapterLazy.isInitialized()) fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
