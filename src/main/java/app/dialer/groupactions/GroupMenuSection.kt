/*
 * Adds the first section of the group item popup menu. It holds a send-message item wired to
 * GroupSmsAction and a send-email item wired to GroupEmailAction, both tinted with colorAccent,
 * labelled in colorText and given the fragment and group the menu was opened for.
 */
package app.dialer.groupactions

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import models.SortableContact
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GroupMenuSection(
    val fragment: GroupsFragment,
    val activity: FragmentActivity,
    val colorAccent: Int,
    val colorText: Int,
    val group: SortableContact
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {
    override fun invoke(msg: MaterialPopupMenuBuilder.SectionHolder) {
        // Drawables are fetched from the activity context each time the section is built.
        msg.item {
           label = fragment.getString(R.string.send_message)
           iconDrawable = ContextCompat.getDrawable(activity, R.drawable.chat_fill)
           iconColor = colorAccent
           callback = GroupSmsAction(fragment, group)
           labelColor = colorText
        }
        
        msg.item {
            label = fragment.getString(R.string.send_email)
            iconDrawable = ContextCompat.getDrawable(activity, R.drawable.alternate_email_fill)
            iconColor = colorAccent
            callback = GroupEmailAction(fragment, group)
            labelColor = colorText
        }
    }
}
