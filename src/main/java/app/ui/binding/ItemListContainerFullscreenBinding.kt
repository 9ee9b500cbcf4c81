package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_list_container_fullscreen (an ad's page of the full-screen viewer)
class ItemListContainerFullscreenBinding(private val root: FrameLayout, val adContainer: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = (view as FrameLayout).let { ItemListContainerFullscreenBinding(it, it.findViewById(R.id.adContainer)) }
    }
}
