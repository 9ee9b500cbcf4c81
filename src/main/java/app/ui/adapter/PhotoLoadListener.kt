/*
 * Hides an image row's progress bar once Glide finishes loading, whether the load succeeded or
 * failed. Both callbacks return false, so Glide still goes on to set the image or the error
 * drawable on the target.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PhotoLoadListener(
    private val holder: RecyclerView.ViewHolder
) : RequestListener<Drawable> {
    /**
     * The holder is cast on every call, so it must be an ImageViewHolder.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        (holder as FullscreenImageAdapter.ImageViewHolder).binding.loading.progressBar.visibility = View.GONE
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (holder as FullscreenImageAdapter.ImageViewHolder).binding.loading.progressBar.visibility = View.GONE
        return false
    }
}
