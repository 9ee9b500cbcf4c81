// Stands in for Glide's RequestOptions (com.github.bumptech.glide:glide): the request options the app sets; only the
// round crop is honoured.
package com.bumptech.glide.request

class RequestOptions {
    // Whether the image is cropped to a circle
    var circleCrop: Boolean = false
        private set

    companion object {
        @JvmStatic
        fun circleCropTransform(): RequestOptions = RequestOptions().apply { circleCrop = true }
    }
}
