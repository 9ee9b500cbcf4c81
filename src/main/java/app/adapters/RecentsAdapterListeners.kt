package app.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

// The click, long-click and drag-handle listeners of RecentsAdapter's two item styles (default card and compact row).

// The contact at the holder's position, or null while the holder is not bound
private fun RecentsAdapter.contactAt(holder: RecyclerView.ViewHolder) =
    holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { contacts.getOrNull(it) }

// Tap: call the contact (not while reordering)
class RecentClickListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.selectionMode) return
        val contact = adapter.contactAt(holder) ?: return
        adapter.listener.onAction(RecentsAdapter.RecentAction.Select(contact))
    }
}

// Long press: the contact's menu
class RecentLongClickListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.selectionMode) return false
        val contact = adapter.contactAt(holder) ?: return false
        adapter.listener.onAction(RecentsAdapter.RecentAction.Open(contact, v))
        return true
    }
}

// Touching the drag handle starts dragging the item (reorder mode)
class RecentTouchListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && adapter.selectionMode) {
            adapter.differ.startDrag(holder)
        }
        return false
    }
}

class CompactClickListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener by RecentClickListener(adapter, holder)

class CompactLongClickListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnLongClickListener by RecentLongClickListener(adapter, holder)

// In the compact style the check box is the drag handle
class CompactTouchListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnTouchListener by RecentTouchListener(adapter, holder)

// The row's action button: the contact's menu
class CompactActionClickListener(private val adapter: RecentsAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val contact = adapter.contactAt(holder) ?: return
        adapter.listener.onAction(RecentsAdapter.RecentAction.Open(contact, v))
    }
}

// Saves the order the user dragged the favourites into (read back by FavouritesUpdateHandler)
class DragHelperCallback(private val adapter: RecentsAdapter) : () -> Unit {
    override fun invoke() {
        val order = ArrayList(adapter.contacts.map { it.contactId.toString() })
        adapter.preferences.sharedPreferences.edit()
            .putString("favorites_contacts_order", Gson().toJson(order))
            .putBoolean("favorites_custom_order_selected", true)
            .apply()
    }
}
