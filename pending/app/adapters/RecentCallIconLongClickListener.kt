/*
 * Forwards a long press on a row's icon to the adapter's listener as a LongClick action carrying
 * the row's call and the binding's editIcon, unless adapter.longClickDisabled is set; exceptions
 * are swallowed.
 */
package app.adapters

import android.view.View
import app.ui.binding.DetailedContactBinding
import models.RecentCall

class RecentCallIconLongClickListener(
    val adapter: CallLogAdapter,
    val holder: CallLogAdapter.CallHolder,
    val binding: DetailedContactBinding
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        try {
            if (!adapter.longClickDisabled) {
                val item = (adapter.listener)
                item.onAction(
                    CallLogAdapter.CallAction.LongClick(
                        adapter.getItem(holder.e()) as RecentCall,
                        binding.editIcon
                    )
                )
            }
        } catch (e: Exception) {
        }
        // Returning true even when disabled or after an exception consumes the press, so no
        // ordinary click follows it.
        return true
    }
}
