/*
 * Fills a Material alert dialog that asks whether to unblock a recent call's number. The positive
 * button runs BlockConfirmOrSubmitAction through MainThreadAltClickListener, which unblocks the
 * number and reloads recents, while the negative button has no listener and only closes the
 * dialog.
 */
package app.fragments.actions

import models.RecentCall
import unnamed.MainThreadAltClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.R

public class UnblockDialogAction(
    private val fragment: RecentTabFragment,
    private val contact: RecentCall
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(alertDialog: MaterialAlertDialogBuilder) {
        // The unblock_hint string takes the call's number as its format argument.
        alertDialog.setTitle(fragment.getString(R.string.unblock_hint, contact.number))
            .setPositiveButton(fragment.getString(R.string.unblock), MainThreadAltClickListener(BlockConfirmOrSubmitAction(0, fragment, contact)))
            .setNegativeButton(fragment.getString(R.string.cancel), null)
        return Unit
    }
}
