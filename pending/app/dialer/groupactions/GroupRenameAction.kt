package app.dialer.groupactions

import com.google.android.material.textfield.TextInputEditText
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact
import viewbinding.InputDialogBinding
import views.ViewRunnable

class GroupRenameAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val inflate = InputDialogBinding.inflate(fragment.layoutInflater)
    val the = inflate.input as TextInputEditText
    the.setText(group.title)
    the.requestFocus()
    the.post(ViewRunnable(the, 0))
    val context = fragment.requireContext()
    val content = RenameGroupDialog(
      inflate,
      fragment,
      group
    )
    val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
    builder.a.m = false
    content.invoke(builder)
    builder.create().show()
  }
}
