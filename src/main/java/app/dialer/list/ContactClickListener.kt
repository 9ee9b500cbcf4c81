/*
 * Sends clicks on a recent-call row to the adapter listener as an item action.
 */
package app.dialer.list

import android.view.View

class ContactClickListener(
    private val adapter: ContactSearchAdapter,
    private val holder: ContactSearchAdapter.RecentHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            // The position is read at click time, so a stale position throws and is only printed.
            adapter.listener.onAction(ContactSearchAdapter.Action.ItemAction(adapter.items[holder.adapterPosition]))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
