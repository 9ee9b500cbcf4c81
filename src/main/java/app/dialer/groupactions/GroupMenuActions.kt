/*
 * Fills a popup menu section with three items that share one icon tint and one label colour. Each
 * item's callback is an action object holding the fragment and the group the menu was opened for.
 * GroupPopupMenuBuilder adds this section after GroupMenuSection.
 */
package app.dialer.groupactions

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import models.SortableContact
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

/**
 * Builds the second section of the group item popup menu (Rename, View members, Delete).
 */
class GroupMenuActions(
    val fragment: GroupsFragment,
    val activity: FragmentActivity,
    val colorAccent: Int,
    val colorText: Int,
    val group: SortableContact
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {
    override fun invoke(msg: MaterialPopupMenuBuilder.SectionHolder) {
        msg.item {
           label = fragment.getString(R.string.rename)
           iconDrawable = ContextCompat.getDrawable(activity, R.drawable.edit_fill)
           // colorAccent tints the icon and colorText the label. GroupItemMenuHandler passes
           // recent_menu_color and colorTextPrimary for these two.
           iconColor = colorAccent
           // The callback keeps the group captured when the menu was built, so it acts on that
           // item even if the list changes later.
           callback = GroupRenameAction(fragment, group)
           labelColor = colorText
        }
        
        msg.item {
            label = fragment.getString(R.string.view_members)
            iconDrawable = ContextCompat.getDrawable(activity, R.drawable.groups_fill)
            iconColor = colorAccent
            callback = GroupMembersAction(fragment, group)
            labelColor = colorText
        }
    
        msg.item {
            label = fragment.getString(R.string.delete)
            iconDrawable = ContextCompat.getDrawable(activity, R.drawable.delete_fill)
            iconColor = colorAccent
            // Delete is handed to GroupsFragmentDialogAction, with the same fragment and group as
            // the other two items.
            callback = GroupsFragmentDialogAction(fragment, group)
            labelColor = colorText
        }
    }
}
