package app.dialer.list

import android.view.View

// The call button of a default-style search row: calls the row's contact / number.
class ContactCallClickListener(
    private val adapter: ContactSearchAdapter,
    private val holder: ContactSearchAdapter.ContactHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            adapter.listener.onAction(ContactSearchAdapter.Action.ItemAction(adapter.items[holder.adapterPosition]))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
