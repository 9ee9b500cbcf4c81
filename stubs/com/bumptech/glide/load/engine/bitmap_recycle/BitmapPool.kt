// Stands in for Glide's BitmapPool (com.github.bumptech.glide:glide): the bitmaps a transformation draws into (a new
// one each time here; nothing is pooled).
package com.bumptech.glide.load.engine.bitmap_recycle

import android.graphics.Bitmap

class BitmapPool {
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
}
