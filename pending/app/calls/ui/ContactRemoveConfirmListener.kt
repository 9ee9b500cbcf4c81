/*
 * Carries out a confirmed removal: it deletes the call through the activity's view model, then
 * submits a copy of the adapter's list with the item at the stored position taken out.
 */
package app.calls.ui

import android.content.DialogInterface
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import models.RecentCall

class ContactRemoveConfirmListener(
    private val activity: ContactCallHistory,
    private val recentCall: RecentCall,
    private val position: Int
) :
    (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        activity.viewModelLazy.value.removeFromRecent(recentCall)
        val adapter = activity.adapter
        val list = ArrayList<RecentCall>()
        list.addAll(adapter.currentList)
        // The position was captured when the dialog opened, so removeAt throws if the list has
        // since shrunk below it.
        list.removeAt(position)
        adapter.submitList(list)
    }
}
