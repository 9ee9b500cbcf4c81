/*
 * Shows a list of other apps as cards, each with a name, an optional description, an icon, an
 * optional thumbnail and a click action. MoreAppDiffCallback treats two entries as the same item
 * when their link matches and as unchanged when they are equal. onCreateViewHolder only inflates
 * the view, and onBindViewHolder fills it and attaches a new click listener each time a card is
 * bound.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.trimmer.DispatchClickListener
import app.ui.binding.MoreAppBinding
import app.util.view.setVisible
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.ui.activities.MoreApp

class MoreAppsAdapter(private val context: Context) :
    ListAdapter<MoreApp, RecyclerView.ViewHolder>(MoreAppDiffCallback) {

    /**
     * Entries with the same link are matched as one item, so a changed name or icon on an existing
     * link becomes an in-place update rather than a remove and insert.
     */
    object MoreAppDiffCallback : DiffUtil.ItemCallback<MoreApp>() {
        override fun areItemsTheSame(oldItem: MoreApp, newItem: MoreApp): Boolean =
            oldItem.link == newItem.link

        override fun areContentsTheSame(oldItem: MoreApp, newItem: MoreApp): Boolean =
            oldItem == newItem
    }

    inner class MoreAppViewHolder(val binding: MoreAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MoreAppBinding.inflate(inflater, parent, false)
        return MoreAppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns MoreAppViewHolder, so this cast holds for every
        // holder this adapter receives.
        holder as MoreAppViewHolder
        val moreApp = getItem(position)
        moreApp.apply {
            holder.binding.apply {
                appName.text = name
                appDescription.apply {
                    text = description
                    // A description of only spaces counts as blank, so the view is hidden rather
                    // than left as an empty gap.
                    setVisible(description.isNotBlank())
                }
                appIcon.apply {
                    contentDescription = name
                    Glide.with(appIcon)
                        .load(icon)
                        .into(appIcon)
                }

                // it is true when the thumbnail is blank, and it drives both the visibility and
                // which Glide branch runs.
                thumbnail.isBlank().let {
                    appThumbnail.apply {
                        setVisible(!it)
                        if (!it) {
                            Glide.with(appThumbnail)
                                .load(thumbnail)
                                .into(appThumbnail)
                        } else {
                            // Clearing cancels any pending load into a recycled view, so it does
                            // not keep showing the previous entry's thumbnail.
                            Glide.with(appThumbnail).clear(appThumbnail)
                        }
                    }
                }
                // The listener is replaced on each bind and holds this entry, so a recycled card
                // acts on the app it now shows.
                appCard.setOnClickListener(
                    DispatchClickListener(
                        action = MoreAppLinkAction(this@MoreAppsAdapter, moreApp),
                        1,
                    )
                )
            }
        }
    }
}
