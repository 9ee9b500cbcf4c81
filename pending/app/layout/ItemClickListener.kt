/*
 * Handles a click on a font row by casting the holder and adapter to their font types, reading the
 * row's position and passing that font to the adapter's onSelectFont.
 */
package app.layout

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FontAdapter

internal class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ListAdapter<*, *>,
    private val kind:Int //0 - Answer Style Adapter; otherwise - Font Adapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind value takes the else branch, since it is the only branch.
        when(kind){
            // kind 0 (a layout row) is app/layout/LayoutClickListener
            else -> {
                // These casts throw if the wrong holder or adapter was passed, and let the
                // following lines use the font types.
                holder as FontAdapter.ViewHolder
                adapter as FontAdapter

                val position = holder.e()
                // A -1 result returns early so getItem is never called with it.
                if (position == -1) return
                val currentFont = adapter.getItem(position)!!
                adapter.onSelectFont(currentFont)
            }
        }
    }
}
