package popups

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import actions.RecentMenuBuilder

// The menu of a recents row, anchored to the row
class RecentMenuPopup private constructor(private val builder: RecentMenuBuilder) {

    fun show(activity: Activity, anchor: View) {
        val popup = PopupMenu(activity, anchor)
        val entries = builder.entries()
        entries.forEachIndexed { index, entry -> popup.menu.add(0, index, index, entry.title) }
        popup.setOnMenuItemClickListener { item ->
            entries.getOrNull(item.itemId)?.action?.invoke()
            true
        }
        // the row stays pinned (not swipeable) while its menu is open
        popup.setOnDismissListener { builder.fragment.adapter?.pinnedCallId = null }
        popup.show()
    }

    companion object {
        @JvmStatic
        fun create(builder: RecentMenuBuilder): RecentMenuPopup = RecentMenuPopup(builder)
    }
}
