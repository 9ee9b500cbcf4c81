/*
 * Acts as the positive button of the block prompt: blocks the call's number through
 * ContactCallHelper, then asks the view model to refresh the recents. The when holds only an else
 * branch, so kind 0, which the block prompt passes, takes it like any other value.
 */
package app.fragments.actions

import android.content.DialogInterface
import models.RecentCall
import calls.ContactCallHelper
import biz.obretia.ctunesdialer.fragments.RecentTabFragment

public class UnblockConfirmOrSubmitAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any, Unit> {
    override fun invoke(dialog: Any) {
        when (kind) {
            else -> {
                val fragment = first as RecentTabFragment
                val call = second as RecentCall
                (dialog as DialogInterface)
                ContactCallHelper.blockNumber(fragment.requireContext(), call.number)
                fragment.viewModel.refreshRecent()
                return Unit
            }
        }
    }
}
