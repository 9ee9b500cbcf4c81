package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.dialer.viewmodel.RecentCallerLookupKey
import models.RecentCall

// The contact of [key]'s number is known: its rows are bound again (after the list's layout pass if one runs)
class ScrollCheckRunnable(
    private val adapter: CallLogAdapter,
    private val list: RecyclerView,
    private val key: RecentCallerLookupKey,
) : Runnable {
    override fun run() {
        if (list.isComputingLayout) {
            list.post(this)
            return
        }
        adapter.currentList.forEachIndexed { position, item ->
            if (item is RecentCall && item.number == key.number && item.countryIso == key.countryIso) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
