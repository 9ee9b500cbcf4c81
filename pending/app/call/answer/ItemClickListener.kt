/*
 * Sends the adapter's onAction callback an OPEN_PROFILE action with the item that holder.e()
 * indexes in items; every type value takes this branch.
 */
package app.call.answer

import android.view.View
import app.ui.adapter.VideoCategoryAdapter

class ItemClickListener(
    val type: Int,
    val host: Any,
    val target: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when(type){
            // 0: MaterialAnswerFragment's remind-me branch now lives in MaterialAnswerFragment (an inline listener).
            else -> {
                // host and target must have these types, or the casts throw.
                val adapter = host as VideoCategoryAdapter
                val holder = target as VideoCategoryAdapter.ViewHolder
                adapter.onAction.invoke("OPEN_PROFILE", adapter.items[holder.e()])
            }
        }
    }
}
