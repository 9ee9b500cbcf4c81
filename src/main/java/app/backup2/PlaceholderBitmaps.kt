/*
 * Renders a contact avatar placeholder into a square ARGB_8888 bitmap. The drawable type is picked
 * from the avatar style saved in CallPreferences.
 */
package app.backup2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.incall.ui.ContactPlaceholder
import app.util.CallPreferences

object PlaceholderBitmaps {
    @JvmStatic
    fun renderPlaceholder(context: Context, name: String?, sizePx: Int): Bitmap {
        val finalName = name ?: ""
        // Bitmap.createBitmap throws for a width or height below 1, so zero or negative sizes are
        // clamped to a 1×1 bitmap.
        val size = if (sizePx < 1) 1 else sizePx
        val style = CallPreferences.getAvatarStyle(context)
        // Any style string not matched here, including a missing one, gets the same colour-pair
        // placeholder as "Letter 2". "Letter" keeps ContactPlaceholder's own colours.
        val drawable: Drawable = when (style) {
            "Pattern" ->
                AvatarPatternDrawable(finalName)
            "Expressive" ->
                InitialsAvatarDrawable(context, finalName)
            "Letter 2" ->
                ContactPlaceholder(context)
                    .apply {
                        setup(finalName, finalName)
                        // The colour pair is picked from the name, and the gradient array is
                        // cleared before the top and bottom colours are set.
                        val pair = AvatarGenerator.pickColorPair(context, finalName)
                        topColor = pair.background
                        gradientColors = intArrayOf()
                        bottomColor = pair.foreground
                    }
            "Letter" ->
                ContactPlaceholder(context)
                    .apply { setup(finalName, finalName) }
            else ->
                ContactPlaceholder(context)
                    .apply {
                        setup(finalName, finalName)
                        val pair = AvatarGenerator.pickColorPair(context, finalName)
                        topColor = pair.background
                        gradientColors = intArrayOf()
                        bottomColor = pair.foreground
                    }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Drawables paint within their bounds, so the bounds must match the bitmap before draw is
        // called.
        drawable.setBounds(0, 0, size, size)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }
}
