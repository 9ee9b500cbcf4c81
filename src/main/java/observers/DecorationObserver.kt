package observers

import androidx.recyclerview.widget.RecyclerView
import decorations.StickyHeaderDecoration

// Keeps a StickyHeaderDecoration's headers in step with its adapter: any change of the data drops the cached headers.
class DecorationObserver(private val decoration: StickyHeaderDecoration) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = decoration.clearHeaderCache()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = decoration.clearHeaderCache()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = decoration.clearHeaderCache()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = decoration.clearHeaderCache()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = decoration.clearHeaderCache()
}
