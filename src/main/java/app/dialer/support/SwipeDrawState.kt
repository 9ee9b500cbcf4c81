/*
 * Carries the canvas, list, view holder and swipe offset for one frame, plus the colors, icons,
 * texts and sizes that SwipeActionDecorator sets on it. It works out the background shape, paints
 * it, and decides when the swipe is far enough to show an icon, all in either the full-strip style
 * or the circular pill style chosen by circularStyle.
 */
package app.dialer.support

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Drawing state for one swipe frame. Equality, hashing and the string form cover only the constructor values.
 */
data class SwipeDrawState(
    var canvas: Canvas,
    var recyclerView: RecyclerView,
    var viewHolder: RecyclerView.ViewHolder,
    var dX: Float,
    var actionState: Int,
) {
    /**
     * A zero background color makes drawBackground draw nothing, and a zero icon resource means no
     * icon is loaded.
     */
    @ColorInt @JvmField var leftBackgroundColor: Int = 0
    @ColorInt @JvmField var rightBackgroundColor: Int = 0
    @ColorInt @JvmField var leftIconTint: Int = 0
    @ColorInt @JvmField var rightIconTint: Int = 0
    @ColorInt @JvmField var leftTextColor: Int = 0
    @ColorInt @JvmField var rightTextColor: Int = 0
    @JvmField var leftIconRes: Int = 0
    @JvmField var rightIconRes: Int = 0
    @JvmField var leftText: String? = null
    @JvmField var rightText: String? = null
    @JvmField var leftTypeface: Typeface = Typeface.DEFAULT
    @JvmField var rightTypeface: Typeface = Typeface.DEFAULT
    @JvmField var leftTextSize: Float = 0.0f
    @JvmField var rightTextSize: Float = 0.0f
    @JvmField var circularStyle: Boolean = false
    @JvmField var textSizeUnit: Int = 0
    @JvmField var minSwipeDistance: Float = 0.0f

    /**
     * The flat style fills the canvas clip bounds, which the caller has already clipped to the
     * uncovered strip. The circular style draws getBackgroundRect with a corner radius of half its
     * height, giving round ends.
     */
    fun drawBackground(@ColorInt backgroundColor: Int) {
        if (backgroundColor == 0) return
        if (!circularStyle) {
            val background = ColorDrawable(backgroundColor)
            background.setBounds(canvas.clipBounds)
            background.draw(canvas)
        } else {
            val backgroundRect = getBackgroundRect()
            val cornerRadius = backgroundRect.height() / 2.0f

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = backgroundColor

            canvas.drawRoundRect(
                backgroundRect,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    /**
     * Returns a pill from 16 dp inside the item's resting edge to 2 dp short of its moving edge,
     * inset 2 dp top and bottom. Here left holds the moving edge and right the fixed one, which is
     * why they swap for dx > 0. At density 3 with the item from 0 to 1080 and dx = 300, this gives
     * 48 to 294. With dx = 30 the moving edge is held at 48, so the pill has no width.
     */
    fun getBackgroundRect(): RectF {
        val itemView = viewHolder.itemView
        val density = recyclerView.context.resources.displayMetrics.density
        val padding = 16.0f * density
        val maxExtension = 2.0f * density
        val dx = dX

        val left = if (dx > 0.0f) {
            val targetLeft = itemView.left + dx - maxExtension
            val minLeft = itemView.left + padding
            if (targetLeft < minLeft) minLeft else targetLeft
        } else {
            val targetRight = itemView.right + dx + maxExtension
            val maxRight = itemView.right - padding
            if (targetRight > maxRight) maxRight else targetRight
        }

        val right = if (dx > 0.0f) {
            itemView.left + padding
        } else {
            itemView.right - padding
        }

        val top = itemView.top + maxExtension
        val bottom = itemView.bottom - maxExtension

        return if (dx > 0.0f) {
            RectF(right, top, left, bottom)
        } else {
            RectF(left, top, right, bottom)
        }
    }

    /**
     * Flat style compares the raw pixel distance with minSwipeDistance. Circular style needs 20%
     * of the item width, guarding against a width below 1.
     */
    fun isPastThreshold(dx: Float): Boolean {
        return if (!circularStyle) {
            Math.abs(dx) > minSwipeDistance
        } else {
            val swipeDistance = Math.abs(dx)
            val threshold = .20f  // 0.2 is threshold

            val progress = swipeDistance / if (viewHolder.itemView.width < 1) 1 else viewHolder.itemView.width
            progress >= threshold
        }
    }

    override fun toString(): String =
        "ItemDecorator(canvas=$canvas, recyclerView=$recyclerView, viewHolder=$viewHolder, dX=$dX, actionState=$actionState)"

    companion object {
        /**
         * Below API 29 the drawable is multiplied by the color. From API 29 on, SRC_ATOP paints
         * the color over the drawable's opaque pixels. On a white icon both give the tint color.
         */
        @Suppress("DEPRECATION")
        fun applyTint(drawable: Drawable, @ColorInt color: Int) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            } else {
                drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            }
        }
    }
}
