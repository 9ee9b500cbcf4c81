/*
 * Paints the call and message actions behind RecyclerView items that are swiped through an
 * ItemTouchHelper, and ticks the haptic motor when a swipe crosses a fifth of the item width. Each
 * call builds a new SwipeDrawState, fills it in and clips the canvas to the strip the item has
 * uncovered. It then asks the state for the background shape and the icon threshold and places the
 * icon and text itself. hapticTriggered is the only value kept between calls, so every item drawn
 * by one instance shares it.
 */
package app.dialer.support

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R

/**
 * Draws the call (swipe right) and message (swipe left) backgrounds and icons behind a swiped list item,
 * and gives haptic feedback once the swipe passes 20% of the item width.
 */
class SwipeActionDecorator {

    /**
     * True after one tick has been given in the current crossing of the 20% mark; it is cleared
     * once progress falls back below the mark, so a swipe that goes back and forth over it ticks
     * on each new crossing.
     */
    var hapticTriggered = false

    /**
     * Draws the swipe background, icon and text for [viewHolder] while it is swiped by [dX].
     * Text is only drawn when the circular style is off.
     *
     * @param leftText  The text drawn when swiping right, or `null` if no text is to be drawn
     * @param rightText The text drawn when swiping left, or `null` if no text is to be drawn
     */
    fun drawSwipeActions(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        actionState: Int,
        leftText : String? = "",
        rightText: String?= "",
    ) {
        val itemView = viewHolder.itemView
        val context = recyclerView.context

        // Colors
        val callColor = ContextCompat.getColor(context, R.color.swipe_call)
        val messageColor = ContextCompat.getColor(context, R.color.swipe_message)
        val whiteColor = ContextCompat.getColor(context, R.color.og_white)

        // The state first gets the companion defaults. Of these, only the text sizes and typefaces
        // survive: they are read back below and written again, while colors, tints and the unit
        // are replaced.
        val swipeItemDecorator = SwipeDrawState(canvas, recyclerView, viewHolder, dX, actionState).apply {
            leftBackgroundColor = ContextCompat.getColor(recyclerView.context, android.R.color.transparent)
            rightBackgroundColor = ContextCompat.getColor(recyclerView.context, android.R.color.transparent)
            leftIconTint = transparentIconTint
            rightIconTint = transparentIconTint
            leftTextColor = transparentTextColor
            rightTextColor = transparentTextColor
            leftTypeface = transparentTypeface
            rightTypeface = transparentTypeface
            leftTextSize = transparentTextSize
            rightTextSize = transparentTextSize
            textSizeUnit = transparentTextSizeUnit
        }

        // Minimum swipe distance in pixels
        val minSwipeDistance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, transparentMinSwipeDistance, recyclerView.context.resources.displayMetrics
        )
        // 16 dp converted to pixels, for example 48 px at density 3. It sets the icon and text
        // offsets when circularStyle is off.
        swipeItemDecorator.minSwipeDistance = minSwipeDistance
        val leftTextSize = swipeItemDecorator.leftTextSize
        val rightTextSize = swipeItemDecorator.rightTextSize
        val leftTypeface = swipeItemDecorator.leftTypeface
        val rightTypeface = swipeItemDecorator.rightTypeface

        // Re-initialize swipeItemDecorator for drawing the background and text
        swipeItemDecorator.leftBackgroundColor = callColor
        swipeItemDecorator.rightBackgroundColor = messageColor
        swipeItemDecorator.leftIconRes = R.drawable.outline_phone_24
        swipeItemDecorator.rightIconRes = R.drawable.chat_fill
        swipeItemDecorator.leftIconTint = whiteColor
        swipeItemDecorator.rightIconTint = whiteColor
        swipeItemDecorator.leftText = leftText
        swipeItemDecorator.rightText = rightText
        swipeItemDecorator.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        swipeItemDecorator.leftTextSize = leftTextSize
        swipeItemDecorator.rightTextSize = rightTextSize
        swipeItemDecorator.leftTextColor = whiteColor
        swipeItemDecorator.rightTextColor = whiteColor
        swipeItemDecorator.leftTypeface = leftTypeface
        swipeItemDecorator.rightTypeface = rightTypeface
        // With circularStyle on, backgrounds are drawn as pills, icons are 24 dp and centred in
        // the pill, and neither text branch runs, so leftText and rightText are set but not drawn.
        swipeItemDecorator.circularStyle = true

        // Painting happens only while swiping, but the haptic check further down runs for every
        // action state.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX > 0) { // Swiping right - Get leftText for left drawing
                // Clips to the strip between the item's original left edge and its shifted
                // position, so the background and icon show only in the uncovered area.
                canvas.clipRect(
                    itemView.left, itemView.top,
                    itemView.left + dX.toInt(), itemView.bottom
                )

                swipeItemDecorator.drawBackground(swipeItemDecorator.leftBackgroundColor)

                // Icon
                var icon: Drawable? = null
                var iconSize = 0
                // The icon appears only after isPastThreshold, which in circular style means 20%
                // of the item width.
                if (swipeItemDecorator.leftIconRes != 0 && swipeItemDecorator.isPastThreshold(dX)) {
                    icon = ContextCompat.getDrawable(recyclerView.context, swipeItemDecorator.leftIconRes)
                }
                if (icon != null) {
                    iconSize = if (swipeItemDecorator.circularStyle) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24F, recyclerView.context.resources.displayMetrics
                        ).toInt()
                    } else {
                        icon.intrinsicHeight
                    }
                    val halfSize = iconSize / 2
                    // Centres the icon vertically. For an item from 100 to 300 and a 72 px icon,
                    // top = 100 + 100 - 36 = 164.
                    val top = itemView.top + (itemView.bottom - itemView.top) / 2 - halfSize
                    // Circular style centres the icon horizontally in the pill. Otherwise it sits
                    // minSwipeDistance in from the item's left edge.
                    val left =
                        if (swipeItemDecorator.circularStyle) (swipeItemDecorator.getBackgroundRect().centerX()
                                - halfSize).toInt() else (itemView.left + minSwipeDistance).toInt()
                    icon.setBounds(
                        left,
                        top,
                        left + if (swipeItemDecorator.circularStyle) iconSize else icon.intrinsicWidth,
                        top + iconSize
                    )
                    SwipeDrawState.applyTint(icon, swipeItemDecorator.leftIconTint)
                    icon.draw(canvas)
                }

                // Text
                if (!swipeItemDecorator.circularStyle && swipeItemDecorator.leftText != null && dX > minSwipeDistance + iconSize) {
                    val textPaint = TextPaint().apply {
                        isAntiAlias = true
                        textSize = TypedValue.applyDimension(
                            swipeItemDecorator.textSizeUnit, swipeItemDecorator.leftTextSize,
                            recyclerView.context.resources.displayMetrics
                        )
                        color = swipeItemDecorator.leftTextColor
                        typeface = swipeItemDecorator.leftTypeface
                    }

                    // Baseline at the vertical centre plus half the text size, which roughly
                    // centres the glyphs.
                    val textY =
                        itemView.top.toDouble() + (itemView.bottom - itemView.top) / 2.0 + textPaint.textSize / 2.0
                    // Text starts after the margin and the icon, with another half margin of gap
                    // when an icon was drawn.
                    val textX = (itemView.left + minSwipeDistance) + iconSize + (if (iconSize > 0) minSwipeDistance / 2 else 0f)
                    canvas.drawText(swipeItemDecorator.leftText.toString(), textX, textY.toFloat(), textPaint)
                }
            } else { // Swiping left - Get rightText for right drawing
                // dX is negative here, so itemView.right + dX is the left edge of the uncovered
                // strip on the right side.
                canvas.clipRect(
                    itemView.right + dX.toInt(),
                    itemView.top, itemView.right, itemView.bottom
                )

                swipeItemDecorator.drawBackground(swipeItemDecorator.rightBackgroundColor)

                // Icon
                var icon: Drawable? = null
                var halfSize = 0
                var iconSize = 0
                // Stays at itemView.right when no icon is drawn, and the text position below uses
                // this to choose a full margin instead of a half one.
                var left = itemView.right
                if (swipeItemDecorator.rightIconRes != 0 && swipeItemDecorator.isPastThreshold(dX)) {
                    icon = ContextCompat.getDrawable(recyclerView.context, swipeItemDecorator.rightIconRes)
                }
                if (icon != null) {
                    iconSize = if (swipeItemDecorator.circularStyle) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24F, recyclerView.context.resources.displayMetrics
                        ).toInt()
                    } else {
                        icon.intrinsicHeight
                    }
                    halfSize = iconSize / 2
                    val top = itemView.top + (itemView.bottom - itemView.top) / 2 - halfSize
                    // Without circular style, the icon's right edge is minSwipeDistance from the
                    // item's right edge, and it is placed leftward from there by its height.
                    left =
                        if (swipeItemDecorator.circularStyle) (swipeItemDecorator.getBackgroundRect()
                            .centerX() - halfSize).toInt() else (itemView.right - minSwipeDistance - halfSize * 2).toInt()
                    icon.setBounds(
                        left,
                        top,
                        if (swipeItemDecorator.circularStyle) left + iconSize else (itemView.right - minSwipeDistance).toInt(),
                        top + iconSize
                    )
                    SwipeDrawState.applyTint(icon, swipeItemDecorator.rightIconTint)
                    icon.draw(canvas)
                }

                // Text
                if (!swipeItemDecorator.circularStyle && swipeItemDecorator.rightText != null && dX < -minSwipeDistance - iconSize) {
                    val textPaint = TextPaint().apply {
                        isAntiAlias = true
                        textSize = TypedValue.applyDimension(
                            swipeItemDecorator.textSizeUnit, swipeItemDecorator.rightTextSize,
                            recyclerView.context.resources.displayMetrics
                        )
                        color = swipeItemDecorator.rightTextColor
                        typeface = swipeItemDecorator.rightTypeface
                    }

                    val textWidth = textPaint.measureText(swipeItemDecorator.rightText)
                    val textY =
                        itemView.top.toDouble() + (itemView.bottom - itemView.top) / 2.0 + textPaint.textSize / 2.0
                    // Right-aligns the text so it ends just before the icon, or one margin from
                    // the right edge when there is no icon.
                    val textX =
                        left - textWidth - if (left != itemView.right) minSwipeDistance / 2 else minSwipeDistance
                    canvas.drawText(swipeItemDecorator.rightText.toString(), textX.toFloat(), textY.toFloat(), textPaint)
                }
            }
        }


        // Haptic feedback
        val swipeDistance = Math.abs(dX)
        val threshold = 0.2f  // 0.2 is threshold

        // The width guard avoids dividing by zero before layout. For a 1000 px item and dX = -250,
        // progress is 0.25 and a tick fires.
        val progress = swipeDistance / if (itemView.width < 1) 1 else itemView.width

        if (progress >= threshold && !hapticTriggered) {
            itemView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            hapticTriggered = true
        } else if (progress < threshold) {
            hapticTriggered = false
        }
    }

    /**
     * Values set on the state before the real colors, icons and texts are applied.
     */
    companion object {
        // Defaults applied before the swipe colors, icons and texts are set
        const val transparentTextColor = Color.DKGRAY
        const val transparentIconTint = Color.DKGRAY
        const val transparentTextSize = 16F
        const val transparentMinSwipeDistance = 16F
        const val transparentTextSizeUnit = TypedValue.COMPLEX_UNIT_SP
        val transparentTypeface = Typeface.DEFAULT
    }
}
