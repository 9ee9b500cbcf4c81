// Stands in for Glide's RequestOptions (com.github.bumptech.glide:glide): the request options the app sets; only the
// round crop, the centre crop and a video's frame are honoured.
package com.bumptech.glide.request

class RequestOptions {
    // Whether the image is cropped to a circle
    var circleCrop: Boolean = false
        private set

    // The transformation asked for (a center crop fills the view)
    var transformation: com.bumptech.glide.load.Transformation? = null
        private set

    fun transform(vararg transformations: com.bumptech.glide.load.Transformation): RequestOptions =
        apply { transformation = transformations.singleOrNull() ?: com.bumptech.glide.load.MultiTransformation(*transformations) }
    // Whether the image fills the view, cropped at its edges
    var centerCrop: Boolean = false
        private set

    fun centerCrop(): RequestOptions = apply { centerCrop = true }

    // What the view shows when the image cannot be loaded (a drawable or colour resource)
    var placeholderId: Int = 0
        private set

    fun placeholder(resourceId: Int): RequestOptions = apply { placeholderId = resourceId }

    // The time (microseconds) of the video frame shown instead of the video; -1 for none
    var frameUs: Long = -1
        private set

    companion object {
        @JvmStatic
        fun centerCropTransform(): RequestOptions = RequestOptions().centerCrop()

        @JvmStatic
        fun circleCropTransform(): RequestOptions = RequestOptions().apply { circleCrop = true }

        @JvmStatic
        fun bitmapTransform(transformation: com.bumptech.glide.load.Transformation): RequestOptions =
            RequestOptions().transform(transformation)

        @JvmStatic
        fun frameOf(frameTimeMicros: Long): RequestOptions = RequestOptions().apply { frameUs = frameTimeMicros }
    }
}
