package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_categorie_option (a category's options).
class CategorieOptionBinding(
    private val root: LinearLayout,
    val cancel: LinearLayout,
    val delete: LinearLayout,
    val setAs: LinearLayout,
    val viewCategory: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
