package app.incall.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * The letter avatar of a caller without a photo: a coloured circle (the colour picked from the caller's key) with
 * the first letter of the name, or nothing when the name has no letter. The avatar styles (PlaceholderBitmaps) may
 * fill the circle instead with a top-to-bottom gradient: [gradientColors], or [topColor] to [bottomColor].
 */
class ContactPlaceholder(private val context: Context) : Drawable() {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
    }
    private var letter: String? = null
    private val bounds = Rect()
    var topColor: Int? = null
    var bottomColor: Int? = null
    var gradientColors: IntArray = intArrayOf()

    /** Takes the letter from [name] and the colour from [key] (the number or name the caller is known by). */
    fun setup(name: String?, key: String?) {
        letter = name?.trim()?.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString()
        val hash = (key ?: name ?: "").hashCode()
        circlePaint.color = COLORS[Math.floorMod(hash, COLORS.size)]
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = getBounds()
        val radius = minOf(b.width(), b.height()) / 2f
        val colors = gradientColors.takeIf { it.size > 1 } ?: intArrayOf(topColor ?: 0, bottomColor ?: 0).takeIf { topColor != null && bottomColor != null }
        circlePaint.shader = colors?.let { LinearGradient(0f, b.top.toFloat(), 0f, b.bottom.toFloat(), it, null, Shader.TileMode.CLAMP) }
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint)
        val text = letter ?: return
        textPaint.textSize = radius
        textPaint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() + bounds.height() / 2f, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        val COLORS = intArrayOf(
            0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFAB47BC.toInt(),
            0xFF42A5F5.toInt(), 0xFFFFA726.toInt(), 0xFF66BB6A.toInt(), 0xFF8D6E63.toInt()
        )
    }
}
