/*
 * On click, trims the holder's current item, which must be a String, converts it with toImageId
 * and passes the result to quaternaryOptions.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.toImageId

class SearchClickListener(
    private val adapter: FullscreenImageAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.quaternaryOptions.invoke((adapter.items[holder.bindingAdapterPosition] as String).trim().toImageId())
    }
}
