/*
 * Draws an avatar as a shape path filled with a background colour from
 * AvatarGenerator.pickColorPair, with either the uppercase first letter of the name or a tinted
 * person icon centred on it. Colours, the icon and the typeface are resolved once in init. draw
 * only sizes the text or icon to the current bounds.
 */
package app.backup2

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.allFonts
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class InitialsAvatarDrawable(context: Context, name: String?) : Drawable() {

    private val name = name
    /**
     * Empty when the name is null, blank or starts with a non-letter. For example, "  42" gives ""
     * and "émile" gives "É".
     */
    private val initial = name
        ?.trim()
        ?.firstOrNull()
        ?.takeIf { it.isLetter() }
        ?.uppercaseChar()
        ?.toString()
        .orEmpty()
    private val backgroundPaint: Paint
    private val textPaint: Paint
    private val icon: Drawable

    init {
        val colorPair = AvatarGenerator.pickColorPair(context, name)
        val textColor = colorPair.foreground

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorPair.background
        }
        // mutate keeps the tint from reaching other users of the same drawable resource, and
        // requireNotNull throws if the resource cannot be loaded.
        icon = requireNotNull(ContextCompat.getDrawable(context, R.drawable.person_24dp))
            .mutate()
            .also { drawable -> DrawableCompat.setTint(drawable, textColor) }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
        }

        // Use the font selected in the app preferences, or the default typeface
        val prefs = JoltPreference(context, Gson())
        // If no font id matches or the match has no fontResource, the default typeface is used.
        val fontDef = allFonts().firstOrNull { it.id == prefs.appFont }
        val typeface = fontDef?.fontResource?.let { ResourcesCompat.getFont(context, it) }
            ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        textPaint.typeface = typeface
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(
            AvatarGenerator.buildShapePath(bounds.width(), bounds.height(), name),
            backgroundPaint
        )

        if (initial.isNotEmpty()) {
            // This is at least 1, so zero-sized bounds still get a positive text size.
            val maxDim = maxOf(1, minOf(bounds.width(), bounds.height()))
            textPaint.textSize = maxDim * 0.46f
            // ascent is negative and descent positive, so subtracting their mean centres the glyph
            // box. For example, ascent -40 and descent 10 put the baseline at centerY + 15.
            val baseline = bounds.centerY().toFloat() - (textPaint.ascent() + textPaint.descent()) / 2f
            canvas.drawText(initial, bounds.centerX().toFloat(), baseline, textPaint)
        } else {
            // The icon takes 42% of the smaller side. For 100x80 bounds that is 33, half is 16,
            // and the icon ends up 32px square.
            val iconSize = maxOf(1, (minOf(bounds.width(), bounds.height()) * 0.42f).toInt())
            val half = iconSize / 2
            icon.setBounds(
                bounds.centerX() - half,
                bounds.centerY() - half,
                bounds.centerX() + half,
                bounds.centerY() + half
            )
            icon.draw(canvas)
        }
    }

    /**
     * Alpha and colour filter go only to the two paints, and the icon keeps its own.
     */
    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getOutline(outline: Outline) {
        // The outline is the full bounds rectangle, not the shape path.
        outline.setRect(bounds)
    }

}
