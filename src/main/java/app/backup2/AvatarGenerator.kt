package app.backup2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

// The colours and shapes of the drawn contact avatars (the "Expressive" and "Letter 2" styles, the missed-call notification's picture): picked from the
// name, so one contact keeps the same ones; dark mode swaps the tonal pair
object AvatarGenerator {
    private val PAIRS = arrayOf(
        AvatarColors(0xFFD3E3FD.toInt(), 0xFF041E49.toInt()), AvatarColors(0xFFC4EED0.toInt(), 0xFF072711.toInt()),
        AvatarColors(0xFFFFDAD6.toInt(), 0xFF410002.toInt()), AvatarColors(0xFFFFDEA9.toInt(), 0xFF271900.toInt()),
        AvatarColors(0xFFEADDFF.toInt(), 0xFF21005D.toInt()), AvatarColors(0xFFC2E8FF.toInt(), 0xFF001E2C.toInt())
    )

    private fun hashOf(name: String?) = (name ?: "").trim().lowercase().hashCode()

    @JvmStatic
    fun pickColorPair(context: Context, name: String?): AvatarColors {
        val pair = PAIRS[Math.floorMod(hashOf(name), PAIRS.size)]
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return if (night) AvatarColors(pair.foreground, pair.background) else pair
    }

    // A circle, a rounded square or a leaf (two opposite round corners)
    @JvmStatic
    fun buildShapePath(width: Int, height: Int, name: String?): Path {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val r = minOf(width, height) / 2f
        return Path().apply {
            when (Math.floorMod(hashOf(name), 3)) {
                0 -> addOval(rect, Path.Direction.CW)
                1 -> addRoundRect(rect, r * 0.6f, r * 0.6f, Path.Direction.CW)
                else -> addRoundRect(rect, floatArrayOf(r, r, r * 0.3f, r * 0.3f, r, r, r * 0.3f, r * 0.3f), Path.Direction.CW)
            }
        }
    }

    // The picture cropped to the name's shape (the "Expressive" style)
    @JvmStatic
    fun generate(picture: Bitmap, name: String?, width: Int, height: Int): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val scaled = Bitmap.createScaledBitmap(picture, width, height, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(result).drawPath(buildShapePath(width, height, name), paint)
        return result
    }
}
