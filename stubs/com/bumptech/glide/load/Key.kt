// Stands in for Glide's Key (com.github.bumptech.glide:glide): what a cached image's variant is known by.
package com.bumptech.glide.load

import java.nio.charset.Charset
import java.security.MessageDigest

interface Key {
    fun updateDiskCacheKey(messageDigest: MessageDigest)

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}
