/*
 * Drags a view with the finger. The offset between the view and the raw touch, stored in shared
 * refs on ACTION_DOWN, is added back on every ACTION_MOVE. ACTION_UP animates the view over 200 ms
 * to the fragment's dragStartY and dragOffset. While quickMessageLayout is attached and visible, a
 * move hides it, turns the fragment's full layout off and reports reject-with-message instead of
 * moving the view.
 */
package app.handlers

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.SamsungAnsweringBinding
import utils.ViewUtils
import kotlin.jvm.internal.Ref

class DragTouchListener(
    private val offsetX: Ref.FloatRef,
    private val offsetY: Ref.FloatRef,
    private val layout: SamsungAnsweringBinding,
    private val fragment: SamsungAnswerFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                offsetX.element = (v.x - event.rawX)
                offsetY.element = (v.y - event.rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX + offsetX.element
                // Example: a view at y 400 touched at raw y 450 stores an offset of -50, so a move
                // to raw 520 places the view at 470.
                val currentY = event.rawY + offsetY.element
                val quickMessageLayout = layout.quickMessageLayout
                if (ViewUtils.isAttachedAndVisible(quickMessageLayout)) {
                    if (quickMessageLayout.isVisible) {
                        ViewUtils.hide(quickMessageLayout)
                        fragment.setFullLayoutAllowed(false)
                        fragment.setFullLayoutVisible(false)
                        // The safe call skips the report when the fragment has no callback, though
                        // the layout is still hidden.
                        fragment.callback?.onRejectWithMessageClicked()
                    }
                } else {
                    v.x = currentX
                    v.y = currentY
                }
            }
            MotionEvent.ACTION_UP -> {
                v.animate()
                    .x(fragment.dragStartY.toFloat())
                    .y(fragment.dragOffset.toFloat())
                    .setDuration(200)
                    .start()
            }
            else -> return false
        }
        // Consuming the down event is what keeps later move and up events arriving here; other
        // actions return false and are left to the view.
        return true
    }
}
