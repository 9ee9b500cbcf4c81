package app.adapters

import app.ui.adapter.CategoryImageAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TypedViewClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0: call log item, otherwise: category image item
        when (type) {
            // 0: CallLogAdapter's item tap now lives in CallLogAdapter (an inline listener).
            else -> {
                val tmp = owner as CategoryImageAdapter
                val tmp1 = holder as CategoryImageAdapter.ImageViewHolder

                tmp.categories.dispatch(
                    CategoryImageAdapter.ViewState.Selected(
                        tmp1.bindingAdapterPosition
                    )
                )
            }
        }
    }
}
