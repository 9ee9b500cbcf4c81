package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_image_cat (a category's tile).
class CategoryItemBinding(
    private val root: FrameLayout,
    val image: ImageView,
    val catName: TextView,
    val ivSelected: ImageView,
    val videoIcon: ImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = CategoryItemBinding(view as FrameLayout, view.findViewById(R.id.image), view.findViewById(R.id.catName),
            view.findViewById(R.id.ivSelected), view.findViewById(R.id.videoIcon))
    }
}
