/*
 * Handles a tap on a group item's menu. It takes the group and its anchor view, resolves the text
 * and accent colours from the host activity, and shows a popup built by GroupPopupMenuBuilder
 * anchored at that view.
 */
package app.dialer.groupactions

import android.view.View
import androidx.core.content.ContextCompat
import models.SortableContact
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GroupItemMenuHandler(
    val fragment: GroupsFragment
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val group = p1 as SortableContact
        val _view = p2 as View
        // No menu appears when the fragment is detached.
        fragment.activity?.let {
            val textPrimary = ContextCompat.getColor(it, R.color.colorTextPrimary)
            val primary = ContextCompat.getColor(it, R.color.recent_menu_color)
            popupMenu(GroupPopupMenuBuilder(fragment, it, primary, textPrimary, group)).show(it, _view)
        }
        return Unit
    }
}
