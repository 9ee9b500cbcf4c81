/*
 * Draws a repeatable avatar from a text key. The key is trimmed, lowercased and hashed with
 * SHA-256 once at construction. draw then reads the digest to pick a background colour and a
 * mirrored five-wide grid of translucent white shapes. The same key always gives the same picture,
 * and keys that differ only in case or surrounding spaces give identical pictures. drawCell turns
 * a grid position into a square and also picks its shape from the digest.
 */
package app.backup2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import java.security.MessageDigest

internal class AvatarPatternDrawable(identityKey: String) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The 32-byte digest drives every drawing choice, with indexes wrapped by modulo.
     */
    private val hash: ByteArray = MessageDigest.getInstance("SHA-256")
        .digest(identityKey.trim().toString().lowercase().toByteArray(Charsets.UTF_8))

    override fun draw(canvas: Canvas) {
        val w = bounds.width().toFloat()
        val h = bounds.height().toFloat()
        val size = minOf(w, h)

        // The byte is made unsigned (0..255) before the modulo. For example, byte -1 becomes 255,
        // and 255 % 11 = 2 picks the third colour.
        val colorIndex = (hash[0].toInt() and 0xFF) % COLORS.size
        paint.color = COLORS[colorIndex]
        paint.alpha = 255
        canvas.drawRect(0f, 0f, w, h, paint)

        paint.color = Color.WHITE
        // 46 out of 255 gives the pattern about 18% opacity over the background.
        paint.alpha = 46

        val columns = 5
        // Cells are sized from the shorter side so the grid fits. On non-square bounds the pattern
        // covers only the top-left square.
        val cell = size / columns
        // Starts at 1 because byte 0 already chose the colour. Only the low bit of each byte is
        // read, 15 bytes for the 5 by 3 cells.
        var bitIndex = 1

        for (col in 0 until columns) {
            for (row in 0 until (columns + 1) / 2) {
                val filled = (hash[bitIndex % hash.size].toInt() and 1) == 1
                bitIndex++
                if (filled) {
                    // Each filled cell is drawn together with its mirror image
                    drawCell(canvas, col, row, cell)
                    // Position r mirrors to 4 - r, so the middle position 2 is drawn twice onto
                    // itself.
                    drawCell(canvas, col, columns - 1 - row, cell)
                }
            }
        }
    }

    private fun drawCell(canvas: Canvas, col: Int, row: Int, cell: Float) {
        // The row argument sets the x position and col sets the y position, so the mirroring in
        // draw runs left to right.
        val left = row * cell
        val top = col * cell
        val right = left + cell
        val bottom = top + cell
        // The shape comes from the low two bits of the byte at col + row. Mirrored cells share col
        // but have different sums, so they can get different shapes.
        val variant = hash[(col + row) % hash.size].toInt() and 3
        when (variant) {
            0 -> canvas.drawRect(left, top, right, bottom, paint)
            1 -> {
                val path = Path()
                path.moveTo(left, bottom)
                path.lineTo(right, top)
                path.lineTo(right, bottom)
                path.close()
                canvas.drawPath(path, paint)
            }
            2 -> canvas.drawCircle(left + cell / 2f, top + cell / 2f, cell / 2.5f, paint)
            3 -> canvas.drawRoundRect(left, top, right, bottom, (right - left) / 4f, (bottom - top) / 4f, paint)
        }
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(cf: ColorFilter?) { paint.colorFilter = cf }
    override fun getOpacity(): Int = PixelFormat.OPAQUE

    companion object {
        private val COLORS = intArrayOf(
            0xFFF44336.toInt(), 0xFFE91E63.toInt(), 0xFF9C27B0.toInt(),
            0xFF673AB7.toInt(), 0xFF3F51B5.toInt(), 0xFF2196F3.toInt(),
            0xFF03A9F4.toInt(), 0xFF009688.toInt(), 0xFF4CAF50.toInt(),
            0xFFFF9800.toInt(), 0xFF795548.toInt()
        )
    }
}
