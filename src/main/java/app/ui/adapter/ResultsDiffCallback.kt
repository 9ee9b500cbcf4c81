package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class ResultsDiffCallback(
    private val adapter: FullscreenImageAdapter,
    private val newList: ArrayList<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the items are the same based on their unique IDs or other attributes
        if(adapter.items[oldItemPosition] is String && newList[newItemPosition] is String){
            return adapter.items[oldItemPosition] == newList[newItemPosition]
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the contents of the items are the same
        return adapter.items[oldItemPosition] == newList[newItemPosition]
    }
}
