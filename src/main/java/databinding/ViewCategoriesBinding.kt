package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.view_categories (a category's images).
class ViewCategoriesBinding(private val root: LinearLayout, val tl: ToolbarBinding3, val imageList: RecyclerView,
                            val addImages: FloatingActionButton) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewCategoriesBinding {
            val root = inflater.inflate(R.layout.view_categories, null, false) as LinearLayout
            return ViewCategoriesBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)), root.findViewById(R.id.imageList),
                root.findViewById(R.id.addImages))
        }
    }
}
