/*
 * Drags a view within its parent and animates it back to SwipeUp's rest position on release. The
 * shared Ref holders carry the pointer offset from ACTION_DOWN to each ACTION_MOVE.
 */
package app.handlers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp
import databinding.SwipeUpBinding
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
class SwipeUpDragListener( private val startX : Ref.FloatRef,
                      private val startY : Ref.FloatRef,
                      private val binding : SwipeUpBinding,
                      private val swipeUp : SwipeUp) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores view minus raw pointer position, e.g. view x 100 touched at rawX 130
                // stores -30, which keeps the grab point under the finger.
                startX.element = v.x - event.rawX
                startY.element = v.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + startX.element
                val newY = event.rawY + startY.element

                val parent = v.parent as View
                val minX = 0f
                val maxX = (parent.width - v.width).toFloat()
                val minY = 0f
                val maxY = (parent.height - v.height).toFloat()

                v.x = newX.coerceIn(minX, maxX)
                v.y = newY.coerceIn(minY, maxY)

                // Y is clamped at 0, so this fires once the view reaches the parent's top while
                // rightContainer shows.
                if (v.y <= 0f && binding.rightContainer.visibility == View.VISIBLE) {
                    swipeUp.showFullLayout = false
                    swipeUp.setFullLayoutVisible(false)
                    swipeUp.listener?.onRejectWithMessageClicked()
                }
            }
            MotionEvent.ACTION_UP -> {
                v.animate()
                    .x(swipeUp.restX)
                    .y(swipeUp.restY)
                    .setDuration(200)
                    .start()
            }
        }
        // Consuming every event keeps the gesture's later MOVE and UP events coming to this view.
        return true
    }
}
