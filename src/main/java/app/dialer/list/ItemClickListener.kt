/*
 * Handles clicks by a numeric type code, where code 0 sends the clicked extra cell to
 * ContactSearchAdapter's listener.
 */
package app.dialer.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialer.viewmodel.DialerExtraCell

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any other type code does nothing.
        when (type) {
            0 -> {
                // Type 0 requires a ContactSearchAdapter and an ExtraHolder, and these casts sit
                // outside the try, so a mismatch propagates.
                adapter as ContactSearchAdapter
                holder as ContactSearchAdapter.ExtraHolder
                try {
                    adapter.listener.onAction(
                        ContactSearchAdapter.Action.ExtraAction(
                            adapter.items[holder.adapterPosition] as DialerExtraCell,
                        ),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
