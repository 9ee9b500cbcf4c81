/*
 * Looks up the row's call using holder.e() and passes the call and that same value to the
 * adapter's onItemLongClick callback, consuming the press.
 */
package app.adapters

import android.view.View

class RecentCallLongClickListener(
    val adapter: RecentMiniAdapter,
    val holder: RecentMiniAdapter.RecentCallViewHolder
) : View.OnLongClickListener {
    
    override fun onLongClick(view: View): Boolean {
        val item = adapter.getItem(holder.e())
        adapter.onItemLongClick.invoke(item, holder.e())
        return true
    }
}
