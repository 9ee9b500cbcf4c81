/*
 * Opens settings for the group shown in a row, looking it up in the owner's currentList by the
 * holder's current adapter position.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ContactPickerClickListener(val holder: GroupListAdapter.GroupViewHolder, val owner: GroupListAdapter) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an item; the click is then ignored.
        if (position != RecyclerView.NO_POSITION)
            owner.settings(
                owner.currentList[position]
            )
    }
}
