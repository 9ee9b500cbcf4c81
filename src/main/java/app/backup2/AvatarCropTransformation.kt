/*
 * Center-crops a bitmap to the requested size and clips it to the path from
 * AvatarGenerator.buildShapePath, leaving everything outside the path transparent, as a Glide
 * BitmapTransformation. The normalized name feeds the shape path, the disk cache key, equals and
 * hashCode. Two instances with equal names therefore count as the same transformation.
 */
package app.backup2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

class AvatarCropTransformation(name: String?) : BitmapTransformation() {

    /**
     * A null name becomes "unknown", then it is trimmed and lowercased, so " Ann" and "ann" give
     * the same key and shape.
     */
    private val name: String = (name ?: "unknown")
        .trim()
        .lowercase()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Raising VERSION changes every key, so cached output from earlier versions no longer
        // matches.
        messageDigest.update("${ID}.v$VERSION.$name".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // SIZE_ORIGINAL means no target was given, so the source dimension is kept.
        val width = if (outWidth == Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val height = if (outHeight == Target.SIZE_ORIGINAL) toTransform.height else outHeight
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may still hold old pixels, so it is cleared to make the area outside the
        // path transparent.
        result.eraseColor(Color.TRANSPARENT)

        // The larger ratio makes the scaled image cover both dimensions. For example, 200x100 into
        // 100x100 gives max(0.5, 1.0) = 1.0, and the translate below is (100-200)/2 = -50 in x,
        // which trims 50px from each side.
        val scale = maxOf(width / toTransform.width.toFloat(), height / toTransform.height.toFloat())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(
                (width - toTransform.width * scale) / 2f,
                (height - toTransform.height * scale) / 2f
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
        }
        // The shader paints the source only where the path is filled.
        Canvas(result).drawPath(AvatarGenerator.buildShapePath(width, height, name), paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is AvatarCropTransformation && name == other.name
    /**
     * This hash depends only on name, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = name.hashCode() + 156354453

    private companion object {
        const val ID = "com.zenvovo.phoneapp.ExpressiveAvatarTransformation"
        const val VERSION = 7
    }

}
