/*
 * Fills in a dialog builder for one of two screens, chosen by kind: with 0 it casts target to
 * GroupDetailFragment and prepares a delete-group confirmation that names the group's title, and
 * with any other value it casts target to TroubleshootActivity and prepares a
 * notification-permission prompt. Each branch passes one action label wrapped in
 * DialogActionClickListener to n and a cancel label wrapped in MainThreadClickListener to l.
 */
package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.RepoCallbackFunction
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import unnamed.ContactsDialogFunction
import dialogs.DialogActionClickListener
import unnamed.MainThreadClickListener

class DialogBuilderAction(
  private val target: Any,
  private val kind: Int
) : Function1<lf.b_2, Unit> {
  override fun invoke(builder: lf.b_2) {
    when (kind) {
      0 -> {
        // A target that does not match kind throws ClassCastException here, before anything is set
        // on the builder.
        val detail = target as GroupDetailFragment
        builder.a.f = detail.getString(R.string.sure_delete_group, detail.group.title)
        builder.n(
          detail.getString(R.string.delete),
          DialogActionClickListener(DialogClickHandler(detail, 0))
        )
        builder.l(
          detail.getString(R.string.lbl_cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
      else -> {
        // Every kind other than 0 lands here, so a GroupDetailFragment passed with a nonzero kind
        // fails on this cast.
        val activity = target as TroubleshootActivity
        builder.q(activity.getString(R.string.notification_permission_denied))
        builder.a.f = activity.getString(R.string.for_pinning_notes_to_your_notification_we_need_notification_permission)
        builder.n(
          activity.getString(R.string.allow_now),
          DialogActionClickListener(RepoCallbackFunction(activity, 1))
        )
        builder.l(
          activity.getString(R.string.lbl_cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
    }
  }
}
