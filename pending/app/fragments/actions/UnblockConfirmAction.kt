/*
 * Deletes the given recent call through the fragment's view model when this dialog callback fires.
 */
package app.fragments.actions

import android.content.DialogInterface
import models.RecentCall
import biz.obretia.ctunesdialer.fragments.RecentTabFragment

public class UnblockConfirmAction(
    private val fragment: RecentTabFragment,
    private val contact: RecentCall
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.deleteCall(contact)
        return Unit
    }
}
