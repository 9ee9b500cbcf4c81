package app.fragments.actions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.R

// The recents toolbar's menu: "clear all" asks before moving the call log to the recently-deleted store
class RecentTabMenuListener(private val fragment: RecentTabFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear_all) {
            fragment.confirmClearAll()
            return true
        }
        return false
    }
}
