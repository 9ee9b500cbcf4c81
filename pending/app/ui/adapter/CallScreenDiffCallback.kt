package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig

class CallScreenDiffCallback(private val adapter: CallScreenAdapter, private val newList: List<CallScreenConfig>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.list.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the items are the same based on their unique IDs or other attributes
        return adapter.list[oldItemPosition].mediaPath == newList[newItemPosition].mediaPath
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the contents of the items are the same
        return adapter.list[oldItemPosition] == newList[newItemPosition]
    }
}
