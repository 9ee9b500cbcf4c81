package historylist

import androidx.recyclerview.widget.DiffUtil
import app.dialer.list.CallHistoryAdapter
import models.RecentCall

// The difference between a call-history adapter's calls and a newly loaded list (same call = same call-log id).
class CallHistoryDiffCallback(
    adapter: CallHistoryAdapter,
    private val newItems: List<RecentCall>,
) : DiffUtil.Callback() {
    private val oldItems: List<RecentCall> = ArrayList(adapter.recentCalls)

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
