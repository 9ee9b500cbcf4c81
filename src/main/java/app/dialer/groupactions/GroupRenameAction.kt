/*
 * Shows a rename dialog for a contact group. The name field is prefilled with the group's current
 * title and focused, and the keyboard is requested. Rename passes the binding, fragment, group and
 * dialog to RenameConfirmHandler, while cancel only closes.
 */
package app.dialer.groupactions

import com.google.android.material.textfield.TextInputEditText
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact
import viewbinding.InputDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GroupRenameAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val inflate = InputDialogBinding.inflate(fragment.layoutInflater)
    val the = inflate.input as TextInputEditText
    the.setText(group.title)
    the.requestFocus()
    // Posting defers the keyboard request until after invoke returns, when the dialog shown below
    // has put the field on screen.
    the.post {
      val imm = the.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
      imm.showSoftInput(the, 0)
    }
    val context = fragment.requireContext()
    // the dialog of RenameGroupDialog: the name field, rename and cancel
    val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
    // Back presses and outside taps cannot close the dialog, so only rename or cancel ends it.
    builder.setCancelable(false)
    builder.setTitle(fragment.getString(R.string.rename_group))
    builder.setView(inflate.root)
    builder.setPositiveButton(fragment.getString(R.string.rename)) { dialog, _ ->
      RenameConfirmHandler(inflate, fragment, group).invoke(dialog)
    }
    builder.setNegativeButton(fragment.getString(R.string.cancel), null)
    builder.create().show()
  }
}
