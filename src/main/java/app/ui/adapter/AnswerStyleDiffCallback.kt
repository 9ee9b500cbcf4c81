package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.ui.activities.GalveRia.AnswerStyleData

class AnswerStyleDiffCallback(
    private val adapter: AnswerStyleAdapter,
    private val newList: ArrayList<AnswerStyleData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.styles.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the items are the same based on their unique IDs or other attributes
        return adapter.styles[oldItemPosition].name == newList[newItemPosition].name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the contents of the items are the same
        return adapter.styles[oldItemPosition] == newList[newItemPosition]
    }
}
