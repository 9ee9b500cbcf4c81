package app.fragments.actions

import models.RecentCall
import unnamed.MainThreadAltClickListener
import dialogs.AlertDialogBuilder
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.R

public class UnblockDialogAction(
    private val fragment: RecentTabFragment,
    private val contact: RecentCall
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialog: AlertDialogBuilder) {
        alertDialog.setTitle(fragment.getString(R.string.unblock_hint, contact.number))
            .setPositiveButton(fragment.getString(R.string.unblock), MainThreadAltClickListener(BlockConfirmOrSubmitAction(0, fragment, contact)))
            .setNegativeButton(fragment.getString(R.string.cancel), null)
        return Unit
    }
}
