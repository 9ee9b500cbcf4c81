/*
 * Menu builder that GroupItemMenuHandler passes to popupMenu. It applies the dark
 * custom-background style and adds two sections, messaging first and then rename, members and
 * delete, giving every section the same fragment, activity, colours and group.
 */
package app.dialer.groupactions

import androidx.fragment.app.FragmentActivity
import models.SortableContact
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GroupPopupMenuBuilder(
    val fragment: GroupsFragment,
    val activity: FragmentActivity,
    val colorAccent: Int,
    val colorText: Int,
    val group: SortableContact
) : (MaterialPopupMenuBuilder) -> Unit {
    override fun invoke(menu: MaterialPopupMenuBuilder) {
        menu.style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        
        menu.section(GroupMenuSection(fragment, activity, colorAccent, colorText, group))
        menu.section(GroupMenuActions(fragment, activity, colorAccent, colorText, group))
    }
}
