/*
 * Fills in a dialog builder for one of two confirmations, chosen by kind, with target and payload
 * cast to the types that kind expects. Kind 0 asks to remove the selected members of a
 * GroupDetailFragment and shows the adapter's selected count, while kind 1 asks to unblock the
 * number carried by an UnblockRequested event in BlockedActivity. Both branches hand the same
 * target and payload to DialogActionHandler, with codes 1 and 2, so the confirm action works on
 * the data the prompt described.
 */
package app.dialer.groupactions

import app.fragments.actions.DialogActionHandler
import app.adapters.BlockedNumbersAdapter
import biz.obretia.callingtunes.modules.dialer.activities.BlockedActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import unnamed.ContactsDialogFunction
import dialogs.DialogActionClickListener
import unnamed.MainThreadClickListener
import utils.ViewUtils

class DialogConfigAction(
  private val kind: Int,
  private val target: Any,
  private val payload: Any
) : Function1<lf.b_2, Unit> {
  override fun invoke(builder: lf.b_2) {
    when (kind) {
      0 -> {
        val detail = target as GroupDetailFragment
        // The cast checks only that payload is an ArrayList, not its element type, and the list is
        // then passed on to DialogActionHandler.
        val member = payload as ArrayList<*>
        builder.a.f = detail.getString(R.string.sure_delete_members, detail.getAdapter().getSelectedCount())
        builder.n(
          detail.getString(R.string.menu_remove),
          DialogActionClickListener(DialogActionHandler(1, detail, member))
        )
        builder.l(
          detail.getString(R.string.lbl_cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
      1 -> {
        val activity = target as BlockedActivity
        val un = payload as BlockedNumbersAdapter.BlockedNumberEvent.UnblockRequested
        builder.q(activity.getString(R.string.unblock_hint, un.number.value))
        builder.n(
          activity.getString(R.string.unblock),
          DialogActionClickListener(DialogActionHandler(2, activity, un))
        )
        builder.l(
          activity.getString(R.string.cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
      // the other kind (the main screen's list-style dialog) is ListStyleMenuListener.configure
      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}
