package app.adapters

import androidx.recyclerview.widget.DiffUtil
import models.BlockedNumber

class BlockedNumberDiffCallback(
    val adapter: BlockedNumbersAdapter,
    val newList: ArrayList<BlockedNumber>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.blockedNumbers[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.blockedNumbers[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = adapter.blockedNumbers.size
}
