// Stands in for Glide's GlideException (com.github.bumptech.glide:glide): why a request failed.
package com.bumptech.glide.load.engine

class GlideException(message: String?) : Exception(message)
