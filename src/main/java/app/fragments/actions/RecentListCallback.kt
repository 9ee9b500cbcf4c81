package app.fragments.actions

import biz.obretia.ctunesdialer.fragments.RecentTabFragment

// Runs once a new recents list is shown. kind 0: when the list was at its top, it stays there so that new calls
// are seen.
class RecentListCallback(private val fragment: RecentTabFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val list = fragment.binding.list
        if (!list.canScrollVertically(-1)) list.scrollToPosition(0)
    }
}
