package app.ui.adapter

import android.content.Context
import android.text.Html
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.answer.ItemClickListener
import app.dialer.listeners.SelectionClickListener
import app.pexels.picker.VideoClickHandler
import app.pexels.picker.VideoMenuCallback
import app.ui.binding.VideoCategoryBinding
import app.ui.glide.CenterCropTransform
import app.ui.glide.GlideOptions
import app.ui.glide.RoundedCornersTransform
import app.util.view.hasLink
import app.util.view.hide
import app.util.view.show
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos

class VideoCategoryAdapter(
    val context: Context,
    val layoutType:Int,
    imageList: ArrayList<Videos>,
    val onVideoClick: VideoMenuCallback,
    val onVideoSelect:VideoClickHandler
): RecyclerView.Adapter<VideoCategoryAdapter.VideoViewHolder>() {
    var videos: List<Videos> = imageList
    private val checkedItems = SparseBooleanArray()

    class VideoViewHolder(val binding: VideoCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class VideoAction {
        class PositionAction(val position: Int) : VideoAction()
        object FirstAction : VideoAction()
        object SecondAction : VideoAction()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VideoCategoryBinding.inflate(
            inflater, parent, false
        )
        return VideoViewHolder(binding).apply {
            binding.checkRelative.setOnClickListener(
                SelectionClickListener(1, this@VideoCategoryAdapter, this@apply)
            )

            binding.imageview.setOnClickListener(
                CategoryPhotoClick(this@VideoCategoryAdapter, this@apply)
            )

            binding.attribute.setOnClickListener(
                ItemClickListener(1, this@VideoCategoryAdapter, this@apply)
            )

            binding.attributePexelsLink.setOnClickListener(
                PexelsOpenClick(this@VideoCategoryAdapter, this@apply)
            )
        }
    }

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

        val video = videos[holder.e()]

        val isSelected = checkedItems.get(position, false)
        holder.binding.checkImage.setImageResource(
            if (isSelected)
                R.drawable.round_radio_button_checked_24
            else
                R.drawable.ic_round_radio_button_unchecked_24
        )

        val attbutionLayout =  holder.binding.pexelsAttribute

        // Load image with Glide.
        Glide.with(context)
            .load(video.videoThumbnail)
            .apply(GlideOptions().transform(
                CenterCropTransform(),
                RoundedCornersTransform(context.resources.getInteger(R.integer.corner_radius))
            ))
            .into(holder.binding.imageview)

        val videoForCategory = video.videoForCategory

        if(videoForCategory?.link?.hasLink() == true) {
            attbutionLayout.show()
            holder.binding.attribute.text = Html.fromHtml(context.getString(R.string.by_unsplash_name,video.user?.name?:""))
        }else attbutionLayout.hide()

    }
}
