/*
 * Shows CallerInfo rows with a name, an optional number and an avatar, and passes taps to a
 * MultiActionCallback. Each holder gets one CallerInfoClickListener in onCreateViewHolder, and
 * that listener looks up the item in this adapter's currentList at tap time, so a recycled holder
 * needs no new listener. Avatars come from the contacts list given at construction.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.backup2.MultiActionCallback
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.extensions.setVisible
import app.ui.binding.ConferencePersonBinding
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.data.model.notes.CallerInfo

internal class CallerInfoAdapter(
    val contactsHelper: ContactsHelper,
    val context: Context,
    val contacts: ArrayList<Contact>,
    val clickListener: MultiActionCallback,
) : ListAdapter<CallerInfo, RecyclerView.ViewHolder>(CallerInfoDiffCallback()) {
    // Creates and returns a ViewHolder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            ConferencePersonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return CallerInfoViewHolder(binding).apply {
            itemView.setOnClickListener(CallerInfoClickListener(this, this@CallerInfoAdapter))
        }
    }

    // Binds data to the position on the ViewHolder.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder !is CallerInfoViewHolder) return
        val item = getItem(position)
        val contacts = contacts
        val binding = holder.binding

        binding.name.text = item.displayName
        binding.number.apply {
            text = item.number
            // The number is hidden when it equals the display name, so a caller without a saved
            // name shows that text only once.
            setVisible(item.displayName != item.number)
        }

        // A caller with no matching contactId, or a match without a photo, passes an empty photo
        // URI to loadAvatar. Each bind searches the whole contacts list.
        val contact = contacts.find { it.contactId == item.contactId }
        val photoUri = contact?.photoUri ?: ""
        contactsHelper.loadAvatar(photoUri, binding.avatar, item.name)
    }

    internal class CallerInfoViewHolder(
        val binding: ConferencePersonBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
