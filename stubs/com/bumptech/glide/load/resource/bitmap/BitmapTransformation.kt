// Stands in for Glide's BitmapTransformation (com.github.bumptech.glide:glide): a transformation that draws a new
// bitmap from the loaded one; the request builder runs it on a loaded picture, at the picture's size.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

abstract class BitmapTransformation : Transformation(), Key {
    protected abstract fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    // The picture as this transformation draws it
    fun transform(picture: Bitmap): Bitmap = transform(BitmapPool(), picture, picture.width, picture.height)
}
