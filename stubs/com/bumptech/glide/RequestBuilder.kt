// Stands in for Glide's RequestBuilder (com.github.bumptech.glide:glide): loads a local image into a view.
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import android.widget.ImageView

class RequestBuilder internal constructor(private val context: Context, private val model: Any?) {
    // Shows the image in [view]: a drawable resource id, a Uri, or a path/URI string (local images only)
    fun into(view: ImageView) {
        try {
            when (model) {
                is Int -> view.setImageResource(model)
                is Uri -> view.setImageURI(model)
                is String -> if (model.isNotEmpty()) view.setImageURI(Uri.parse(model)) else view.setImageDrawable(null)
                else -> view.setImageDrawable(null)
            }
        } catch (e: Exception) {
            view.setImageDrawable(null)
        }
    }
}
