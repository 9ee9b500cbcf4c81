/*
 * Lists AssignedContacts items plus an add row, and shows each contact's avatar, name, preview
 * image and type icon. getItemViewType picks the add-row type for items whose db_id is
 * "ASSIGNED_ADD", and onCreateViewHolder builds the matching holder with its click listener.
 * onBindViewHolder fills only assigned-contact rows and leaves the add row as inflated. Preview
 * images fall back to the CallScreenHelper config.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cache.CallScreenHelper
import utils.ViewUtils
import app.ui.binding.AddItemBinding
import app.ui.binding.RecentConfigItemBinding
import app.ui.callbacks.ContactsHelper
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts

class AssignedContactsAdapter(
    val contactsHelper: ContactsHelper,
    val context: Context,
    val onItemClick: (AssignedContacts) -> Unit,
) : ListAdapter<AssignedContacts, RecyclerView.ViewHolder>(AssignedContactsDiffCallback()) {
    /**
     * Loaded once when the adapter is built and read on every bind, so reassigning it changes only
     * rows bound afterwards.
     */
    internal var config = CallScreenHelper.loadCallConfig()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // 483824272 is the "add" button row, 702009566 an assigned contact
        return if (viewType == 483824272) {
            val binding = AddItemBinding.inflate(layoutInflater, parent, false)
            AddContactViewHolder(binding.root).apply {
                itemView.setOnClickListener(AddContactClickListener(this, this@AssignedContactsAdapter))
            }
        } else {
            val binding = RecentConfigItemBinding.inflate(layoutInflater, parent)
            AssignedContactViewHolder(binding).apply {
                itemView.setOnClickListener(AssignedContactClickListener(this, this@AssignedContactsAdapter))
            }
        }
    }

    /**
     * Every item whose db_id is "ASSIGNED_ADD" gets the add-row type, so a list holding two such
     * items shows two add rows.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).db_id == "ASSIGNED_ADD") {
            483824272
        } else {
            702009566
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders of any other type, the add row among them, pass through with nothing bound.
        when (holder) {
            is AssignedContactViewHolder -> {
                val currentContact = getItem(position)

                holder.binding.apply {
                    val uri = ViewUtils.contactPhotoUri(currentContact.contact_id)
                    contactsHelper.loadAvatar(uri, profilePic, currentContact.contact_name)
                    catName.text = currentContact.contact_name

                    // When the contact's own preview image is empty, the config's preview image is
                    // used instead.
                    val previewImage =
                        currentContact.getPreviewImage().let {
                            if (it.isEmpty()) config.getPreviewImage() else it
                        }

                    Glide.with(context).load(previewImage).centerCrop().into(image)

                    // The icon follows the item type. CB_SINGLE picks by media type, and an
                    // unrecognised media type gets the music note. CB_CATEGORY gets the grid icon.
                    if (currentContact.type == "CB_SINGLE") {
                        val resourceId =
                            when (currentContact.mediaType) {
                                "MEDIA_AUDIO",
                                -> R.drawable.music_note_fill

                                "MEDIA_VIDEO",
                                -> R.drawable.videocam_fill

                                "MEDIA_IMAGE",
                                -> R.drawable.wallpaper_fill

                                else -> R.drawable.music_note_fill
                            }
                        icon.setImageResource(resourceId)
                    } else if (currentContact.type == "CB_CATEGORY") {
                        val configIcon = R.drawable.grid_view_fill
                        icon.setImageResource(configIcon)
                    } else {
                        icon.setImageResource(R.drawable.web_stories_fill)
                        // Any other type also reloads the image from the config preview, which
                        // replaces the contact-specific image requested above.
                        Glide.with(context).load(config.getPreviewImage()).centerCrop().into(image)
                    }
                    ViewUtils.show(icon)
                }
            }
        }
    }

    internal class AddContactViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)

    internal class AssignedContactViewHolder(
        val binding: RecentConfigItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
