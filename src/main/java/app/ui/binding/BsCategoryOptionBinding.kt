package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_add_categorie (a new category of images or of videos).
class BsCategoryOptionBinding(private val root: LinearLayout, val addImageCategory: LinearLayout, val addVideoCategory: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
