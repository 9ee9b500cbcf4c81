// Stands in for Glide's Target (com.github.bumptech.glide:glide): where a request's image goes (a view here).
package com.bumptech.glide.request.target

interface Target<R> {
    companion object {
        // The size that asks for the image at its own size
        const val SIZE_ORIGINAL = Int.MIN_VALUE
    }
}
