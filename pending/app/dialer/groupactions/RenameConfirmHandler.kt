package app.dialer.groupactions

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import databinding.RenameGroupBinding
import models.SortableContact
import utils.ViewUtils

class RenameConfirmHandler(
    val binding: RenameGroupBinding,
    val fragment: GroupsFragment,
    val group: SortableContact,
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        if (ViewUtils.getTextValue(binding.input).length > 0) {
            val title = ViewUtils.getTextValue(binding.input)
            group.setTitle(title)
            group.setStatus(0)
            ViewUtils.post(UpdateGroupTitleTask(fragment, group))
        }
    }
}
