// Stands in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an image view whose
// pinch-zoom can be switched off; it shows the image through the matrix it is given.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var isZoomable: Boolean = true

    fun setDisplayMatrix(finalMatrix: Matrix): Boolean {
        imageMatrix = finalMatrix
        return true
    }
}
