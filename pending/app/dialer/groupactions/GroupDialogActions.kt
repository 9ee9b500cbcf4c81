/*
 * One callback class that serves two roles, chosen by kind. Kind 0 configures the create-group
 * dialog builder with a title, the binding's root view, a Create button that runs
 * GroupCreateConfirm and a Cancel button. Any other kind receives a backup AuthResult, checks the
 * helper's preference only when the result has no error, and reports the same flag and result to
 * onResult.
 */
package app.dialer.groupactions

import app.backup2.AuthResult
import app.backup2.GoogleBackupHelper
import app.databinding.CreateGroupBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class GroupDialogActions(
    val kind: Int,
    val target: Any,
    val extra: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as GroupsFragment
                val binding = extra as CreateGroupBinding
                val bd = p1 as MaterialAlertDialogBuilder
        bd.apply {
            setTitle(f.getString(R.string.create_a_new_group))
            setView(binding.root)
            setPositiveButton(
                f.getString(R.string.create),
                MainThreadAltClickListener(GroupCreateConfirm(binding, f))
            )
            val cancel = f.getString(R.string.cancel)
            DialogButtonHelper.addNegativeButton(DialogStrings.cancelAction(cancel, "getString(...)"), this, cancel)
        }
            }
            else -> {
                val helper = target as GoogleBackupHelper
                val onResult = extra as (Boolean, AuthResult) -> Unit
                val account = p1 as AuthResult
        // A non-null error counts as failure. The preference is updated before onResult runs, so
        // the callback already sees the new checked state.
        account.error?.let {
            helper.preference.setChecked(false)
            onResult(false, account)
        } ?: run {
            helper.preference.setChecked(true)
            onResult(true, account)
        }
            }
        }
        return Unit
    }
}
