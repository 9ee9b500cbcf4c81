package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_add (the list's "add" tile).
class AddItemBinding(private val root: FrameLayout, val icon: ImageView, val label: TextView) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            (inflater.inflate(R.layout.item_add, parent, false) as FrameLayout).also { if (attach) parent?.addView(it) }.let { AddItemBinding(it, it.findViewById(R.id.icon), it.findViewById(R.id.label)) }
    }
}
