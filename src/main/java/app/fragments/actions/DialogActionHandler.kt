package app.fragments.actions

import android.telecom.PhoneAccountHandle
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import models.RecentCall

// What a SIM chooser does with the SIM picked. kind 0: the recents tab calls the number back through it.
class DialogActionHandler(private val kind: Int, private val owner: Any, private val item: Any) :
    (PhoneAccountHandle?) -> Unit {
    override fun invoke(account: PhoneAccountHandle?) {
        when (kind) {
            else -> {
                val fragment = owner as RecentTabFragment
                val call = item as RecentCall
                fragment.dialNumber(call.number, account, call.emergency)
            }
        }
    }
}
