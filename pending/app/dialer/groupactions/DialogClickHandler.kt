/*
 * Dialog callback whose target type depends on kind. Kind 0 deletes the group shown on a group
 * detail screen and leaves that screen. Any other kind finishes the troubleshoot activity together
 * with the activities below it that share its affinity.
 */
package app.dialer.groupactions

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity

class DialogClickHandler(
    val target: Any,
    val kind: Int,
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = target as GroupDetailFragment
                val groupId = fragment.group!!.id
                // deleteGroup is called before the selection reset, the toolbar rebuild and the
                // back press, and group must be non-null here.
                fragment.getContactsHelper().deleteGroup(groupId)
                // Exit selection mode
                val adapter = fragment.getAdapter()
                if (adapter.selectionMode) {
                    adapter.selectionMode = false
                    adapter.selected.clear()
                    adapter.notifyDataSetChanged()
                }
                fragment.setupToolbar()
                fragment.handleBackPress()
            }
            else -> {
                val activity = target as TroubleshootActivity
                activity.finishAffinity()
            }
        }
    }
}
