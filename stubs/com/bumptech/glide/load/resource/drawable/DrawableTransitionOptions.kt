// Stands in for Glide's DrawableTransitionOptions (com.github.bumptech.glide:glide): the cross-fade a request asks for.
package com.bumptech.glide.load.resource.drawable

class DrawableTransitionOptions private constructor() {
    companion object {
        @JvmStatic
        fun withCrossFade(): DrawableTransitionOptions = DrawableTransitionOptions()
    }
}
