package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto

class PexelsDiffCallback(
    private val adapter: PexelPhotoAdapter,
    private val newList: List<PexelsPhoto>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.photos.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the items are the same based on their unique IDs or other attributes
        return adapter.photos[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Check whether the contents of the items are the same
        return adapter.photos[oldItemPosition] == newList[newItemPosition]
    }
}
