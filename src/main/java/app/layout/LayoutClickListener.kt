package app.layout

import android.view.View

// Kind 0 of ItemClickListener (the font list's kind waits with it in pending/): a tapped layout row is chosen
internal class LayoutClickListener(
    private val holder: LayoutAdapter.LayoutViewHolder,
    private val adapter: LayoutAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) adapter.selectLayoutAt(position)
    }
}
