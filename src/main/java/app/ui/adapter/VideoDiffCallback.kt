/*
 * Diffs the adapter's current videos against a new list, matching items by id and treating them as
 * unchanged when equal. The old list is read live from adapter.videos, so the diff must be
 * calculated before that field is reassigned; otherwise both sides would be the new list.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.modules.pexels.model.Videos

class VideoDiffCallback(
        private val adapter:VideoCategoryAdapter,
        private val newVideos: ArrayList<Videos>,
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.videos[oldItemPosition] == newVideos[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.videos[oldItemPosition].id == newVideos[newItemPosition].id
    }

    override fun getNewListSize(): Int = newVideos.size

    override fun getOldListSize(): Int = adapter.videos.size
}
