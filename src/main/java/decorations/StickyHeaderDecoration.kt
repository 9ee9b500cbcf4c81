package decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import headers.StickyHeaderAdapter

// Draws the headers of a StickyHeaderAdapter's list above the first item of each header group, and keeps the
// header of the top-most group stuck to the top of the list (pushed up by the next group's header).
class StickyHeaderDecoration(adapter: StickyHeaderAdapter<*>) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>
    private val headerCache = HashMap<Long, RecyclerView.ViewHolder>()

    // Drops the measured headers (the adapter's data changed)
    fun clearHeaderCache() {
        headerCache.clear()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, 0, 0, 0)
        if (position != RecyclerView.NO_POSITION && hasHeader(parent, position)) {
            outRect.top = getHeader(parent, position).itemView.height
        }
    }

    // Whether the item at [position] is the first one (from the top of the screen) of its header group
    private fun hasHeader(parent: RecyclerView, position: Int): Boolean {
        val headerId = adapter.getHeaderId(position)
        if (headerId == StickyHeaderAdapter.NO_HEADER_ID) return false
        val reversed = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
        val above = if (reversed) position + 1 else position - 1
        val count = parent.adapter?.itemCount ?: 0
        if (above < 0 || above >= count) return true
        return adapter.getHeaderId(above) != headerId
    }

    private fun getHeader(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val key = adapter.getHeaderId(position)
        headerCache[key]?.let { return it }
        val holder = adapter.onCreateHeaderViewHolder(parent)
        adapter.onBindHeaderViewHolder(holder, position)
        val header = holder.itemView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroupSpec.childSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams?.width)
        val childHeight = ViewGroupSpec.childSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams?.height)
        header.measure(childWidth, childHeight)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        headerCache[key] = holder
        return holder
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val children = (0 until parent.childCount).map { parent.getChildAt(it) }.sortedBy { it.top }
        children.forEachIndexed { index, child ->
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return@forEachIndexed
            if (adapter.getHeaderId(position) == StickyHeaderAdapter.NO_HEADER_ID) return@forEachIndexed
            val sticky = index == 0
            if (!sticky && !hasHeader(parent, position)) return@forEachIndexed
            val header = getHeader(parent, position).itemView
            var top = child.top - header.height
            if (sticky) {
                top = maxOf(top, 0)
                // the next group's header pushes the stuck one up
                val next = children.drop(1).firstOrNull {
                    val p = parent.getChildAdapterPosition(it)
                    p != RecyclerView.NO_POSITION && hasHeader(parent, p) &&
                        adapter.getHeaderId(p) != adapter.getHeaderId(position)
                }
                if (next != null) {
                    val nextHeaderTop = next.top - getHeader(parent, parent.getChildAdapterPosition(next)).itemView.height
                    if (nextHeaderTop < top + header.height) top = nextHeaderTop - header.height
                }
            }
            canvas.save()
            canvas.translate(child.left.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    private object ViewGroupSpec {
        fun childSpec(spec: Int, padding: Int, dimension: Int?): Int =
            android.view.ViewGroup.getChildMeasureSpec(spec, padding, dimension ?: android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
