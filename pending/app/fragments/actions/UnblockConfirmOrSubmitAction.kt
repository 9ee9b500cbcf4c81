package app.fragments.actions

import android.content.DialogInterface
import models.RecentCall
import app.data.dao.AssignedContactsDaoImpl
import app.data.model.AssignedContacts
import app.database.Database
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
                fragment.viewModel.refreshCalls()
                return Unit
            }
        }
    }
}
