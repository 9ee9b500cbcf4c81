package app.dialer.list

import android.view.View

// A default-style search row: opens the row's contact (or the number's call history).
class ContactRowClickListener(
    private val adapter: ContactSearchAdapter,
    private val holder: ContactSearchAdapter.ContactHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            adapter.listener.onAction(ContactSearchAdapter.Action.ContactAction(adapter.items[holder.adapterPosition]))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
