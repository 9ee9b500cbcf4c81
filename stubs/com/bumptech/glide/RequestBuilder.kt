// Stands in for Glide's RequestBuilder (com.github.bumptech.glide:glide): one image request; into() really shows the
// requested drawable resource in the view.
package com.bumptech.glide

import android.content.Context
import android.widget.ImageView

class RequestBuilder internal constructor(val context: Context, private val resourceId: Int?) {
    fun into(view: ImageView): ImageView {
        if (resourceId != null) view.setImageResource(resourceId) else view.setImageDrawable(null)
        return view
    }
}
