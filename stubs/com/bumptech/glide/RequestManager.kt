// Stands in for Glide's RequestManager (com.github.bumptech.glide:glide): the image-request handle bound to a context.
package com.bumptech.glide

import android.content.Context

class RequestManager internal constructor(val context: Context) {
    // A request for a drawable resource
    fun load(resourceId: Int?): RequestBuilder = RequestBuilder(context, resourceId)
}
