/*
 * Drags a view under the finger, using shared offset refs so the grab point stays fixed.
 * ACTION_DOWN stores the view position minus the raw touch position, and ACTION_MOVE adds that
 * offset back. ACTION_UP animates the view over 200 ms to the fragment's dragTranslation and
 * dragStartX. While closeLayout is attached and visible, a move hides it, turns the fragment's
 * full layout off and reports a reject instead of moving the view.
 */
package app.handlers

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.SamsungAnsweringBinding
import utils.ViewUtils
import kotlin.jvm.internal.Ref

class CloseDragTouchListener(
    private val offsetX: Ref.FloatRef,
    private val offsetY: Ref.FloatRef,
    private val layout: SamsungAnsweringBinding,
    private val fragment: SamsungAnswerFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: a view at x 100 touched at raw x 130 stores -30, so a move to raw 180
                // places the view at 150.
                offsetX.element = v.x - event.rawX
                offsetY.element = v.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX + offsetX.element
                val currentY = event.rawY + offsetY.element
                val closeLayout = layout.closeLayout
                if (ViewUtils.isAttachedAndVisible(closeLayout)) {
                    if (closeLayout.isVisible) {
                        ViewUtils.hide(closeLayout)
                        fragment.setFullLayoutAllowed(false)
                        fragment.setFullLayoutVisible(false)
                        fragment.callback?.onRejectClicked()
                    }
                } else {
                    v.x = currentX
                    v.y = currentY
                }
            }
            MotionEvent.ACTION_UP -> {
                v.animate()
                    .x(fragment.dragTranslation.toFloat())
                    .y(fragment.dragStartX.toFloat())
                    .setDuration(200)
                    .start()
            }
            else -> return false
        }
        // Returning true for down, move and up consumes the gesture, so its later events keep
        // arriving at this listener.
        return true
    }
}
