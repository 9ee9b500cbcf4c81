// Stands in for Glide's RequestManager (com.github.bumptech.glide:glide): the image-request handle bound to a context.
package com.bumptech.glide

import android.content.Context

class RequestManager internal constructor(val context: Context) {
    // A request for a drawable resource id, a Uri or a path/URI string
    fun load(model: Any?): RequestBuilder = RequestBuilder(context, model).also { b -> defaults?.let { b.apply(it) } }

    private var defaults: com.bumptech.glide.request.RequestOptions? = null

    // The options of every request made through this manager from now on
    fun applyDefaultRequestOptions(options: com.bumptech.glide.request.RequestOptions): RequestManager =
        apply { defaults = options }
}
