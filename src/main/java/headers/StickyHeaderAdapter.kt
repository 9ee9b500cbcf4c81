package headers

import androidx.recyclerview.widget.RecyclerView

// An adapter whose items fall under headers (e.g. one per day): the header id of each position (NO_HEADER_ID for
// none), and the header's view holder. decorations.StickyHeaderDecoration draws the headers.
interface StickyHeaderAdapter<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long

    fun onCreateHeaderViewHolder(parent: RecyclerView): VH

    fun onBindHeaderViewHolder(holder: VH, position: Int)

    companion object {
        const val NO_HEADER_ID = -1L
    }
}
