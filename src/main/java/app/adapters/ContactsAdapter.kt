package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactListItemBinding
import app.ui.callbacks.ContactsHelper
import com.l4digital.fastscroll.FastScroller
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils

// The contacts tab's list: one row per contact (photo or letter tile, name, first number), sorted by name, with
// the name's first letter as the fast scroller's section. A tap reports OpenContact, a long press SelectContact;
// in [selectionMode] the rows show check boxes of the [selected] contact ids.
class ContactsAdapter(
    private val contactsHelper: ContactsHelper,
    private val context: Context,
    // A picker's list has no multi-select (long presses are ignored)
    private val isPicker: Boolean,
    private val listener: ActionListener
) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(), FastScroller.SectionIndexer {

    interface ActionListener {
        fun handle(action: ContactAction)
    }

    sealed class ContactAction {
        class OpenContact(val contact: Contact, val position: Int) : ContactAction()
        class SelectContact(val contact: Contact, val position: Int) : ContactAction()
    }

    class ContactViewHolder(val binding: ContactListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val contacts = ArrayList<Contact>()

    var selectionMode = false

    // The contact ids chosen in selection mode
    val selected = HashSet<Int>()

    // Told when selection mode starts (true) or ends (false)
    var onSelectionModeChanged: ((Boolean) -> Unit)? = null

    fun updateContacts(newContacts: List<Contact>) {
        contacts.clear()
        contacts.addAll(newContacts.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.getDisplayName() }))
        selected.retainAll(contacts.map { it.contactId }.toSet())
        notifyDataSetChanged()
    }

    fun countSelected(): Int = selected.size

    fun getSelectedContacts(): ArrayList<Contact> = ArrayList(contacts.filter { selected.contains(it.contactId) })

    fun startSelectionMode() {
        selectionMode = true
        notifyDataSetChanged()
        onSelectionModeChanged?.invoke(true)
    }

    fun exitSelectionMode() {
        if (selectionMode) onSelectionModeChanged?.invoke(false)
    }

    fun toggleSelection(contact: Contact, position: Int) {
        if (!selected.remove(contact.contactId)) selected.add(contact.contactId)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(ContactListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        val binding = holder.binding
        val name = contact.getDisplayName()
        binding.title.text = name
        val number = contact.phoneNumbers.firstOrNull()?.number ?: contact.display_phone.orEmpty()
        binding.subtitle.text = number
        ViewUtils.beVisibleIf(binding.subtitle, number.isNotEmpty())
        contactsHelper.loadAvatar(contact.photoUri, binding.photo, name)
        ViewUtils.beVisibleIf(binding.checkBox, selectionMode)
        binding.checkBox.isChecked = selected.contains(contact.contactId)
        binding.checkBox.isClickable = false
        binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.handle(ContactAction.OpenContact(contacts[at], at))
        }
        binding.root.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            if (!isPicker && at != RecyclerView.NO_POSITION) listener.handle(ContactAction.SelectContact(contacts[at], at))
            !isPicker
        }
    }

    // The first letter of the contact's name ("#" for names that do not start with a letter)
    override fun getSectionText(position: Int): CharSequence {
        val first = contacts.getOrNull(position)?.getDisplayName()?.firstOrNull() ?: return ""
        return if (first.isLetter()) first.uppercaseChar().toString() else "#"
    }
}
