package handlers

import biz.obretia.ctunesdialer.fragments.RecentTabFragment

// What a list screen does when its list has been shown; [count] is how many call rows it holds.
// kind 1: the recents tab shows its "clear recents" button only when there are calls.
class ItemEventDispatcher(private val fragment: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(count: Int) {
        when (kind) {
            else -> {
                val recents = fragment as RecentTabFragment
                if (recents.view == null) return
                recents.binding.deleteRecent.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }
}
