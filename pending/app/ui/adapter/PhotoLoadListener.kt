package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import e8.e_2
import f8.j_2

class PhotoLoadListener(
    private val holder: RecyclerView.ViewHolder
) : e_2<Drawable> {
    override fun a(e: GlideException?, target: j_2) {
        (holder as FullscreenImageAdapter.ImageViewHolder).binding.loader.loadingView.visibility = View.GONE
    }

    override fun b(resource: Drawable?, target: j_2?) {
        (holder as FullscreenImageAdapter.ImageViewHolder).binding.loader.loadingView.visibility = View.GONE
    }
}
