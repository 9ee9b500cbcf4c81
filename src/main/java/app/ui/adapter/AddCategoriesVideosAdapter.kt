/*
 * Shows a list of strings in which a "CAT_ADD" entry becomes an add-video tile and every other
 * entry is loaded into an image view through Glide. getItemViewType picks one of two view-type
 * codes, onCreateViewHolder builds the matching holder and attaches its click listener, and
 * onBindViewHolder fills it in. categories is a public var, so a caller that replaces it must also
 * notify the adapter before the next layout.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.VideoAddOrViewAction
import app.dialer.list.ViewInflater
import app.ui.binding.ItemVideoCatBinding
import app.ui.binding.AddItemBinding
import utils.hide
import com.bumptech.glide.RequestManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos

class AddCategoriesVideosAdapter(
	private val activity: AddCategoriesVideos,
	var categories: List<String>,
	private val requestManager: RequestManager,
	val onVideoClick: VideoAddOrViewAction
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	class VideoViewHolder(val binding: ItemVideoCatBinding) : RecyclerView.ViewHolder(binding.root)
	class AddVideoViewHolder(val binding: AddItemBinding) : RecyclerView.ViewHolder(binding.root)

	// The "CAT_ADD" entry is shown as the add-video tile, every other entry as a video
	override fun getItemViewType(position: Int): Int {
		/**
		 * The two codes only need to differ from each other and match the check in
		 * onCreateViewHolder. Any code other than the add code produces a video holder.
		 */
		return if (categories[position] == "CAT_ADD") 1274569848
		else 702009566
	}

	override fun getItemCount(): Int {
		return categories.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val path = categories[holder.bindingAdapterPosition]
		if (holder is VideoViewHolder) {
			val binding = holder.binding
			// The play button is hidden on every bound video row. requestManager loads the entry
			// string directly as the image source.
			binding.playBtn.hide()
			requestManager.load(path).into(binding.image)
		} else if (holder is AddVideoViewHolder) {
			holder.binding.label.text = activity.getString(R.string.add_video)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == 1274569848) {
			val binding = AddItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
			return AddVideoViewHolder(binding).also {
				// Add tiles and video rows get different listener classes, each created once per
				// holder when the holder is created.
				it.itemView.setOnClickListener(ListItemClick(this, it))
			}
		} else {
			val binding = ItemVideoCatBinding.bind(ViewInflater.inflate(parent, R.layout.item_video_cat, parent, false))
			return VideoViewHolder(binding).also {
				it.itemView.setOnClickListener(ListItemHolderClick(this, it))
			}
		}
	}
}
