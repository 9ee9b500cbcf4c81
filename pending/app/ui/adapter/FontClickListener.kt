/*
 * Handles a tap on a font row by passing the item at the holder's current adapter position to the
 * adapter's setup. Taps on rows without a position are ignored.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FontClickListener(
    private val holder: FontAdapter.ViewHolder,
    private val adapter: FontAdapter
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            adapter.setup(adapter.getItem(it))
        }
    }

}
