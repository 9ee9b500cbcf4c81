/*
 * Shows a list of Contact items in one of two row layouts, chosen by styleName when holders are
 * created: a compact binding-based card or the item_fav card with a drag handle. The list is
 * replaced as a whole through items or setData, which rebinds every row. An ItemTouchHelper built
 * on ItemTouchCallback is attached to the RecyclerView given to the constructor. Per-row listeners
 * send clicks, long presses and touches back to this adapter. selectionMode decides which controls
 * rows show when bound, so a change only appears after a rebind.
 */
package app.adapters

import android.content.Context
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.ui.binding.CompactItemBinding
import app.aftercall2.DisplayStyle
import app.ui.callbacks.ContactsHelper
import touch.ItemTouchCallback
import utils.ViewUtils

class RecentsAdapter(
    view: RecyclerView,
    val preferences: JoltPreference,
    val imageLoader: ContactsHelper,
    val context: Context,
    val listener: RecentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Actions sent to listener: Select carries a contact; Open carries a contact and a View.
     */
    sealed class RecentAction {
        class Select(val contact: Contact) : RecentAction()
        class Open(val contact: Contact, val view: View) : RecentAction()
    }

    var scope: (() -> Unit)? = null
    var selectionMode = false
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var displayStyle: DisplayStyle
    /**
     * Backing list read by binding and by RecentsDiffCallback; assigning it directly skips the
     * notify that items performs.
     */
    var contacts: List<Contact> = emptyList()

    // The shown contacts, replaced as a whole
    var items: List<Contact>
        get() = contacts
        set(value) {
            contacts = value
            // Rebinds every row without item animations, whatever changed.
            notifyDataSetChanged()
        }

    fun setData(data: List<Contact>) {
        items = data
    }
    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards; holders
     * already created keep their old layout when reused.
     */
    var styleName = "RECENT_STYLE_DEFAULT"
    internal val differ = ItemTouchHelper(ItemTouchCallback(this, true))

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so differ is already
     * built here; moving this block above it would hit an uninitialised property.
     */
    init {
        differ.attachToRecyclerView(view)
    }

    val dragHelperCallback = DragHelperCallback(this)

    interface RecentActionListener {
        fun onAction(action: RecentAction)
    }

    /**
     * Looks up the item_fav views once per holder, so binding does not repeat findViewById.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: MaterialCardView = itemView.findViewById(R.id.container)
        val picture: ImageView = itemView.findViewById(R.id.picture)
        val nameView: TextView = itemView.findViewById(R.id.name)
        val typeView: TextView = itemView.findViewById(R.id.type)
        val dragHandle: ImageView = itemView.findViewById(R.id.drag)
    }

    class CompactViewHolder(val binding: CompactItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * Only the exact value RECENT_STYLE_COMPACT gives compact rows; every other value gets
         * item_fav.
         */
        return if (styleName == "RECENT_STYLE_COMPACT"){
            // Inflated without a parent, so layout attributes on the XML root are not applied to
            // this row.
            val binding = CompactItemBinding.inflate(LayoutInflater.from(parent.context))
            return CompactViewHolder(binding).apply {
                binding.card.setOnClickListener(CompactClickListener(this@RecentsAdapter, this))
                binding.card.setOnLongClickListener(CompactLongClickListener(this@RecentsAdapter, this))
                binding.checkBox.setOnTouchListener(CompactTouchListener(this@RecentsAdapter, this))
                binding.actionButton.setOnClickListener(CompactActionClickListener(this@RecentsAdapter, this))
            }
        }
        else{
            // Inflated against parent with attachToRoot false, so the XML layout params apply and
            // RecyclerView attaches the view itself.
            LayoutInflater.from(parent.context).inflate(R.layout.item_fav, parent, false)!!.let {
                ItemViewHolder(it).apply {
                    card.setOnClickListener(RecentClickListener(this@RecentsAdapter, this))
                    card.setOnLongClickListener(RecentLongClickListener(this@RecentsAdapter, this))
                    dragHandle.setOnTouchListener(RecentTouchListener(this@RecentsAdapter, this))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = contacts[position]
        if (holder is ItemViewHolder){
            context.resources.let {
                // Takes the primary number's type, else the first number's, else 0; for example
                // numbers MOBILE and WORK with WORK primary give WORK.
                val type = (item.phoneNumbers.firstOrNull { it.isPrimary } ?: item.phoneNumbers.firstOrNull())?.type ?: 0
                val label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(it, type, "")
                holder.nameView.text = item.getDisplayName()
                holder.typeView.text = label
                // The drag handle shows only in selection mode.
                ViewUtils.setVisible(holder.dragHandle, selectionMode)
                imageLoader.loadAvatar(item.photoUri, holder.picture, item.getDisplayName())
            }
        }
        else if (holder is CompactViewHolder) with(holder.binding){
            // In compact rows the checkbox and the action button are never shown together;
            // selectionMode picks which one appears.
            ViewUtils.setVisible(checkBox, selectionMode)
            ViewUtils.setVisible(actionButton, !selectionMode)
            title.text = item.getDisplayName()
            imageLoader.loadAvatar(item.photoUri, photo, item.getDisplayName())
        }
    }
}
