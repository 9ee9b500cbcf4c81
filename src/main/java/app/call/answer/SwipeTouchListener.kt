/*
 * Moves the answer handle with the finger inside the parent's padded bounds. The handle's offset
 * from restX, as a fraction of swipeRange, sets the phone icon's rotation and blends its color
 * toward the answer or reject color. On release, a drag past swipeRange in either direction
 * reports answer or reject to the fragment's listener. A shorter drag springs the handle, rotation
 * and color back to rest over 350 ms.
 */
package app.call.answer

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import app.dialer.listeners.DelayedShakeRunnable
import kotlin.math.abs

class SwipeTouchListener(val fragment: MaterialAnswerFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = v.parent as ViewGroup
        val minX = parent.paddingLeft.toFloat()
        // Keeps the whole handle inside the padding: a parent 600 wide with 20 padding on each
        // side and an 80-wide handle allows x from 20 to 500.
        val maxX = (parent.width - parent.paddingRight - v.width).toFloat()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the grab point so the handle does not jump: a handle at x 100 grabbed at
                // rawX 130 gives offset -30, and the finger at 180 then puts it at 150.
                fragment.dragOffset = v.x - event.rawX
                try {
                    // Stops the shake and resets rotation and tint, so every drag starts from a
                    // plain icon.
                    fragment.canShake = false
                    fragment.binding?.phoneIcon?.animate()?.rotation(0f)?.setDuration(100)?.start()
                    fragment.binding?.phoneIcon?.imageTintList = ColorStateList.valueOf(fragment.defaultColor)
                    fragment.currentColor = fragment.defaultColor
                } catch (e: Exception) { e.printStackTrace(); Result.failure<Unit>(e) }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                var nextX = event.rawX + fragment.dragOffset
                if (nextX < minX) nextX = minX
                if (nextX > maxX) nextX = maxX

                v.x = nextX

                // With restX 100 and swipeRange 200, x 200 gives 0.5 and x 0 gives -0.5; the clamp
                // caps angle and color at their end values.
                val progress = ((v.x - fragment.restX) / fragment.swipeRange).coerceIn(-1f, 1f)

                // Rotation: up to 45 degrees to the right, up to 135 degrees to the left
                val angle = when {
                    // Both directions give a positive angle: progress 0.5 gives 22.5 degrees and
                    // -0.5 gives 67.5.
                    progress > 0 -> 45f * progress
                    progress < 0 -> 135f * abs(progress)
                    else -> 0f
                }

                val color = when {
                    // At progress 0.5 the icon sits halfway between defaultColor and rightColor.
                    progress > 0 -> fragment.colorEvaluator.evaluate(progress, fragment.defaultColor, fragment.rightColor) as Int
                    progress < 0 -> fragment.colorEvaluator.evaluate(-progress, fragment.defaultColor, fragment.leftColor) as Int
                    else -> fragment.defaultColor
                }

                fragment.binding?.phoneIcon?.rotation = angle
                fragment.binding?.phoneIcon?.setColorFilter(color)
                fragment.currentColor = color

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // dx must be strictly past swipeRange, and x is clamped, so a decision is possible
                // only when the padded bounds reach that far from restX.
                val dx = v.x - fragment.restX
                when {
                    dx < -fragment.swipeRange -> fragment.listener?.onRejectClicked()
                    dx > fragment.swipeRange -> fragment.listener?.onAnswerClicked()
                    else -> try {
                        val animSnap = v.animate()
                            .x(fragment.restX)
                            .setInterpolator(OvershootInterpolator(2.0f))
                            .setDuration(350)

                        val animRot = fragment.binding?.phoneIcon?.animate()
                            ?.rotation(0f)
                            ?.setInterpolator(OvershootInterpolator(2.0f))
                            ?.setDuration(350)

                        // The fade starts from the tint list's color when there is one, otherwise
                        // from currentColor.
                        val startColor = fragment.binding?.phoneIcon?.imageTintList?.defaultColor ?: fragment.currentColor
                        val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(), startColor, fragment.defaultColor).apply {
                            duration = 350
                            addUpdateListener(ColorFilterUpdateListener(fragment))
                            addListener(SwipeAnimationListener(fragment))
                        }

                        animSnap.start()
                        // The delayed shake is tied to the end of the rotation reset, so it runs
                        // after the icon is back at 0 degrees.
                        animRot?.withEndAction(DelayedShakeRunnable(fragment, 1))?.start()
                        colorAnim.start()
                    } catch (e: Exception) { e.printStackTrace(); Result.failure<Unit>(e) }
                }
                return true
            }
        }
        // Other actions, such as extra pointers, are not consumed.
        return false
    }
}
