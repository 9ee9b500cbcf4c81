/*
 * Handles a click on a call-log row: in NORMAL mode it reads the row's RecentCall and asks the
 * adapter's listener to add or view that contact.
 */
package app.adapters

import android.view.View
import models.RecentCall

class ItemClickListener(
    private val adapter: CallLogAdapter,
    private val holder: CallLogAdapter.CallHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any exception, such as an out-of-range position, is caught and the click then does
        // nothing.
        try {
            if (adapter.mode == CallLogAdapter.Mode.NORMAL) {
                val item = adapter.currentList[holder.bindingAdapterPosition] as RecentCall
                // Contact ids -1 and -404 both lead to AddContact; every other id leads to
                // ViewContact.
                if (item.contactId == -1 || item.contactId == -404) {
                    adapter.listener.onAction(CallLogAdapter.CallAction.AddContact(item))
                } else {
                    adapter.listener.onAction(CallLogAdapter.CallAction.ViewContact(item))
                }
            }
        } catch (e: Exception) {
        }
    }
}
