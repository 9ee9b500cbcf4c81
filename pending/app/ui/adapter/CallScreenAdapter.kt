/*
 * Shows call screen configs as rows, each with a relative update time and a thumbnail chosen by
 * media type. Each holder gets one TaggedClickListener, built with the tag 1, this adapter and the
 * holder, when it is created. Rows are filled from list on bind, so after replacing list a notify
 * call is needed before they redraw.
 */
package app.ui.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallScreenConfigHandler
import app.dialer.listeners.TaggedClickListener
import app.ui.binding.RecentConfigItemBinding
import utils.ViewUtils.hide
import utils.ViewUtils.showIf
import com.bumptech.glide.RequestManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import java.util.Calendar

class CallScreenAdapter(
    var list: List<CallScreenConfig>,
    context: Context,
    private val glide: RequestManager,
    val onItemClick: CallScreenConfigHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecentConfigItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = CallScreenViewHolder(binding)
        vh.itemView.setOnClickListener(TaggedClickListener(1, this, vh))
        return vh
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CallScreenViewHolder).binding.apply {
            val config = list[position]
            hide(profilePic)
            // The time is relative to the moment of binding, in minute steps. For example, 90
            // seconds ago reads as one minute ago, and the text only changes when the row is bound
            // again.
            catName.text = DateUtils.getRelativeTimeSpanString(
                config.lastUpdatedOn,
                Calendar.getInstance().timeInMillis,
                DateUtils.MINUTE_IN_MILLIS
            )

            // Audio has no picture of its own, so a fixed drawable stands in for it; every other
            // type loads mediaPath.
            if (config.mediaType == "MEDIA_AUDIO") {
                glide.load(R.drawable.music_image).c()
                    .into(image)
            } else {
                glide.load(config.mediaPath).c()
                    .into(image)
            }

            // The icon is hidden only for images; any type other than audio, including unknown
            // ones, gets the video icon.
            showIf(icon,config.mediaType != "MEDIA_IMAGE")
            icon.setImageResource(when (config.mediaType) {
                "MEDIA_AUDIO" -> R.drawable.ic_music_outline
                else -> R.drawable.videocam_fill
            })
        }
    }

    class CallScreenViewHolder(val binding: RecentConfigItemBinding) : RecyclerView.ViewHolder(binding.root)
}
