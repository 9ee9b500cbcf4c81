// Stands in for Glide's RequestBuilder (com.github.bumptech.glide:glide): loads a local image into a view.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.RequestOptions

class RequestBuilder internal constructor(private val context: Context, private val model: Any?) {
    private var placeholder: Drawable? = null
    private var options: RequestOptions? = null
    private var centerCrop = false

    // What the view shows when the image cannot be loaded
    fun placeholder(drawable: Drawable?): RequestBuilder = apply { placeholder = drawable }

    // The request's options (the round crop)
    fun apply(options: RequestOptions): RequestBuilder = apply {
        this.options = options
        val asked = options.transformation
        val all = if (asked is com.bumptech.glide.load.MultiTransformation) asked.transformations.toList() else listOfNotNull(asked)
        if (options.placeholderId != 0) placeholder = androidx.core.content.ContextCompat.getDrawable(context, options.placeholderId)
        if (options.centerCrop || all.any { it is com.bumptech.glide.load.resource.bitmap.CenterCrop }) centerCrop = true
    }

    // The image fills the view, cropped at its edges
    fun centerCrop(): RequestBuilder = apply { centerCrop = true }

    // How the image appears (a cross-fade in Glide); shown at once here
    fun transition(options: com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions): RequestBuilder = this

    private var listener: com.bumptech.glide.request.RequestListener<Drawable>? = null

    // Told when the image is shown or fails
    fun addListener(listener: com.bumptech.glide.request.RequestListener<Drawable>): RequestBuilder = apply { this.listener = listener }

    // The image cropped to a circle
    fun circleCrop(): RequestBuilder = apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())

    // Shows the image in [view] and tells the listener how it went
    fun into(view: ImageView) {
        show(view)
        val listener = listener ?: return
        val target = object : com.bumptech.glide.request.target.Target<Drawable> {}
        val shown = view.drawable
        if (shown != null && model != null) listener.onResourceReady(shown, model, target, com.bumptech.glide.load.DataSource.LOCAL, true)
        else listener.onLoadFailed(com.bumptech.glide.load.engine.GlideException("Failed to load $model"), model, target, true)
    }

    // Shows the image in [view]: a drawable resource id, a Drawable, a Uri, or a path/URI string (local images only)
    private fun show(view: ImageView) {
        if (centerCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
        try {
            val frameUs = options?.frameUs ?: -1
            if (frameUs >= 0 && model is String) return view.setImageBitmap(videoFrame(model, frameUs))
            when (model) {
                is Int -> view.setImageResource(model)
                is Drawable -> view.setImageDrawable(crop(model))
                is Uri -> view.setImageURI(model)
                is String -> if (model.isNotEmpty()) view.setImageURI(Uri.parse(model)) else view.setImageDrawable(placeholder)
                else -> view.setImageDrawable(placeholder)
            }
        } catch (e: Exception) {
            view.setImageDrawable(placeholder)
        }
    }

    // The video's frame nearest [timeUs] (null when it can't be read)
    private fun videoFrame(path: String, timeUs: Long) = android.media.MediaMetadataRetriever().run {
        try { setDataSource(context, Uri.parse(path)); getFrameAtTime(timeUs) } finally { release() }
    }

    private fun crop(drawable: Drawable): Drawable {
        val shaped = options?.transformation as? com.bumptech.glide.load.resource.bitmap.BitmapTransformation
        if (shaped != null && drawable is BitmapDrawable && drawable.bitmap != null) return BitmapDrawable(context.resources, shaped.transform(drawable.bitmap))
        if (options?.circleCrop != true || drawable !is BitmapDrawable || drawable.bitmap == null) return drawable
        return RoundedBitmapDrawableFactory.create(context.resources, drawable.bitmap).apply { isCircular = true }
    }
}
