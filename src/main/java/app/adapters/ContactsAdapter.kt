package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactListItemBinding
import app.ui.callbacks.ContactsHelper
import com.l4digital.fastscroll.FastScroller
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils

// A list of contacts: the contacts tab's and a group's members. One row per contact (photo or letter tile, name,
// number), sorted by name, with the name's first letter as the fast scroller's section. A tap reports OpenContact,
// a long press SelectContact; in [selectionMode] the rows show check boxes of the [selected] contact ids. The group
// screen builds it with [onPhotoClick] (the contact's photo opens its card) and shows only primary numbers.
class ContactsAdapter(
    private val contactsHelper: ContactsHelper?,
    private val context: Context?,
    // A picker's list has no multi-select (long presses are ignored)
    private val isPicker: Boolean,
    var listener: ActionListener?
) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(), FastScroller.SectionIndexer {

    var adListener: Any? = null
    var onPhotoClick: ((Contact, View) -> Unit)? = null

    constructor(adListener: Any?, onPhotoClick: (Contact, View) -> Unit) : this(null, null, false, null) {
        this.adListener = adListener
        this.onPhotoClick = onPhotoClick
    }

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

    // Only each contact's primary number is shown
    var useOnlyPrimaryFields = false

    // The contact ids chosen in selection mode
    val selected = HashSet<Int>()

    // Told when selection mode starts (true) or ends (false)
    var onSelectionModeChanged: ((Boolean) -> Unit)? = null
    var onDeleteOptionEnabledListener: ((Boolean) -> Unit)? = null
    var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    fun updateContacts(newContacts: List<Contact>) {
        contacts.clear()
        contacts.addAll(newContacts.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.getDisplayName() }))
        selected.retainAll(contacts.map { it.contactId }.toSet())
        notifyDataSetChanged()
        selectionChanged()
    }

    fun update(newContacts: List<Contact>) = updateContacts(newContacts)

    fun countSelected(): Int = selected.size

    fun getSelectionCount(): Int = selected.size

    fun getSelectableItemsCount(): Int = contacts.size

    fun getSelectedContacts(): ArrayList<Contact> = ArrayList(contacts.filter { selected.contains(it.contactId) })

    fun getSelectableItems(): List<Contact> = getSelectedContacts()

    fun startSelectionMode() {
        selectionMode = true
        notifyDataSetChanged()
        onSelectionModeChanged?.invoke(true)
    }

    fun exitSelectionMode() {
        if (selectionMode) onSelectionModeChanged?.invoke(false)
    }

    fun selectAll() {
        selectionMode = true
        contacts.forEach { selected.add(it.contactId) }
        notifyDataSetChanged()
        selectionChanged()
    }

    fun deselectAll() {
        selected.clear()
        notifyDataSetChanged()
        selectionChanged()
    }

    fun cancelSelectionMode() {
        selectionMode = false
        selected.clear()
        notifyDataSetChanged()
        selectionChanged()
    }

    fun toggleSelection(contact: Contact, position: Int) = toggleSelection(contact.contactId, position)

    fun toggleSelection(id: Int, position: Int) {
        if (!selected.remove(id)) selected.add(id)
        notifyItemChanged(position)
        selectionChanged()
    }

    fun toggleSelectionMode(id: Int, position: Int) {
        selectionMode = true
        selected.add(id)
        notifyDataSetChanged()
        selectionChanged()
    }

    private fun selectionChanged() {
        onDeleteOptionEnabledListener?.invoke(selected.isNotEmpty())
        onSelectionChangedListener?.invoke(selected.size, contacts.size)
    }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(ContactListItemBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        val binding = holder.binding
        val name = contact.getDisplayName()
        binding.title.text = name
        val numbers = if (useOnlyPrimaryFields) {
            listOfNotNull(contact.phoneNumbers.firstOrNull { it.isPrimary } ?: contact.phoneNumbers.firstOrNull())
        } else contact.phoneNumbers.take(1)
        val number = numbers.joinToString(", ") { it.number }.ifEmpty { contact.display_phone.orEmpty() }
        binding.subtitle.text = number
        ViewUtils.beVisibleIf(binding.subtitle, number.isNotEmpty())
        contactsHelper?.loadAvatar(contact.photoUri, binding.photo, name)
        ViewUtils.beVisibleIf(binding.checkBox, selectionMode)
        binding.checkBox.isChecked = selected.contains(contact.contactId)
        binding.checkBox.isClickable = false
        binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.handle(ContactAction.OpenContact(contacts[at], at))
        }
        binding.root.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            if (!isPicker && at != RecyclerView.NO_POSITION) listener?.handle(ContactAction.SelectContact(contacts[at], at))
            !isPicker
        }
        onPhotoClick?.let { open ->
            binding.photo.setOnClickListener { v ->
                val at = holder.bindingAdapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                if (selectionMode) listener?.handle(ContactAction.OpenContact(contacts[at], at)) else open(contacts[at], v)
            }
        }
    }

    // The first letter of the contact's name ("#" for names that do not start with a letter)
    override fun getSectionText(position: Int): CharSequence {
        val first = contacts.getOrNull(position)?.getDisplayName()?.firstOrNull() ?: return ""
        return if (first.isLetter()) first.uppercaseChar().toString() else "#"
    }
}
