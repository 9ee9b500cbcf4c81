/*
 * Shows a grid of video thumbnails with attribution, and lets the user tick up to selectionLimit
 * of them. Ticks live in selection, keyed by adapter position, and toggle keeps the count within
 * the limit, reporting each change and any refusal through onVideoSelect. Taps on the image, the
 * author name and the link are sent elsewhere: onVideoClick receives the author case, and the
 * other two go to their own listener classes. videos is replaced from outside, with
 * VideoDiffCallback comparing the current list to the next.
 */
package app.ui.adapter

import android.content.Context
import android.text.Html
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pexels.picker.VideoClickHandler
import app.pexels.picker.VideoMenuCallback
import app.ui.binding.ItemCategoryPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import utils.ViewUtils.hide
import utils.ViewUtils.show
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos

class VideoCategoryAdapter(
    val context: Context,
    val selectionLimit:Int,
    imageList: ArrayList<Videos>,
    val onVideoClick: VideoMenuCallback,
    val onVideoSelect:VideoClickHandler
): RecyclerView.Adapter<VideoCategoryAdapter.VideoViewHolder>() {
    /**
     * Kept as a var so a caller can swap in a new list; VideoDiffCallback reads this field as the
     * old list.
     */
    var videos: List<Videos> = imageList
    /**
     * Keys are positions, not video ids, and only true values are stored, so size() is the number
     * of ticked videos.
     */
    val selection = SparseBooleanArray()

    class VideoViewHolder(val binding: ItemCategoryPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class VideoAction {
        class PositionAction(val position: Int) : VideoAction()
        object SelectionChanged : VideoAction()
        object SelectionLimitReached : VideoAction()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCategoryPhotoBinding.inflate(
            inflater, parent, false
        )
        return VideoViewHolder(binding).apply {
            // The tick (SelectionClickListener's branch for this adapter)
            binding.checkRelative.setOnClickListener { toggle(bindingAdapterPosition) }

            binding.imageview.setOnClickListener(
                CategoryPhotoClick(this@VideoCategoryAdapter, this@apply)
            )

            binding.attribute.setOnClickListener {
                // The string tells the callback which action to take on this video's author.
                onVideoClick.invoke("OPEN_PROFILE", videos[bindingAdapterPosition])
            }

            binding.attributePexelsLink.setOnClickListener(
                PexelsOpenClick(this@VideoCategoryAdapter, this@apply)
            )
        }
    }

    /**
     * With selectionLimit 3 and two ticked, 2 + 1 > 3 is false so the third is ticked; a fourth
     * gives 4 > 3 and is refused. SelectionChanged is sent after every branch, including the
     * refused one.
     */
    private fun toggle(position: Int) {
        if (selection.get(position, false)) {
            selection.delete(position)
            // notifyItemChanged rebinds the row so its tick image matches the new state.
            notifyItemChanged(position)
        } else if (selection.size() + 1 > selectionLimit) {
            // Too many selected
            onVideoSelect.onItemClicked(VideoAction.SelectionLimitReached)
        } else {
            selection.put(position, true)
            notifyItemChanged(position)
        }
        onVideoSelect.onItemClicked(VideoAction.SelectionChanged)
    }

    fun clearSelection() {
        // The keys are copied first because clear() removes them, and each copied position is then
        // rebound to drop its tick.
        val positions = (0 until selection.size()).map { selection.keyAt(it) }
        selection.clear()
        positions.forEach(::notifyItemChanged)
    }

    // The videos ticked, in the order shown
    fun selectedVideos(): ArrayList<Videos> = ArrayList(videos.filterIndexed { i, _ -> selection.get(i, false) })

    /**
     * The item count follows videos directly, so it changes as soon as the field is reassigned.
     */
    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

        val video = videos[holder.bindingAdapterPosition]

        // The tick image comes from selection at this position, so a recycled holder always shows
        // the state of the row it now holds.
        val isSelected = selection.get(position, false)
        holder.binding.checkImage.setImageResource(
            if (isSelected)
                R.drawable.round_radio_button_checked_24
            else
                R.drawable.ic_round_radio_button_unchecked_24
        )

        val attbutionLayout =  holder.binding.pexelsAttribute

        // Load image with Glide.
        Glide.with(context)
            .load(video.getVideoThumbnail())
            .apply(RequestOptions().transform(MultiTransformation(
                CenterCrop(),
                RoundedCorners(context.resources.getInteger(R.integer.corner_radius))
            )))
            .into(holder.binding.imageview)

        val videoForCategory = video.videoForCategory

        // Attribution is shown only when the link has text; a null or blank link hides it.
        if(videoForCategory.link?.isNotBlank() == true) {
            show(attbutionLayout)
            // Html.fromHtml renders the markup in the string, and a missing user name becomes
            // empty text.
            holder.binding.attribute.text = Html.fromHtml(context.getString(R.string.by_pexels_name,video.user?.name?:""))
        }else hide(attbutionLayout)

    }
}
