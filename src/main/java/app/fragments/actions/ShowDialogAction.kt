package app.fragments.actions

import android.view.View
import biz.obretia.ctunesdialer.fragments.RecentTabFragment

// A button that opens a confirmation. kind 0: the recents tab's "clear recents".
class ShowDialogAction(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (owner as RecentTabFragment).confirmClearAll()
        }
    }
}
