package app.adapters

import app.ui.adapter.CategoryImageAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction
import app.adapters.CallLogAdapter.CallMode

class TypedViewClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0: call log item, otherwise: category image item
        when (type) {
            0 -> {
                val tmp = owner as CallLogAdapter
                val tmp1 = holder as CallLogAdapter.CallItem

                try {
                    if (tmp.selecting) {
                        tmp.toggle(tmp1.bindingAdapterPosition)
                    } else if (tmp.mode == CallMode.NORMAL) {
                        tmp.listener.onAction(
                            CallAction.Select(
                                tmp.getItem(tmp1.bindingAdapterPosition) as RecentCall
                            )
                        )
                    }
                } catch (_: Exception) {
                }
            }

            else -> {
                val tmp = owner as CategoryImageAdapter
                val tmp1 = holder as CategoryImageAdapter.ImageViewHolder

                tmp.callbacks.onCategorySelected(
                    CategoryImageAdapter.ViewState.Selected(
                        tmp1.bindingAdapterPosition
                    )
                )
            }
        }
    }
}
