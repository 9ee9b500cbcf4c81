/*
 * Lets the user drag the floating call-circle overlay window. Gestures recognized by
 * service.gestureDetector toggle the card's visibility instead of dragging. ACTION_DOWN records
 * the window and finger positions, and ACTION_MOVE moves the window by the finger's offset.
 * ACTION_UP snaps x to 0 or service.state, saves x and y in preferences and applies the new
 * layout.
 */
package overlay

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.cardview.widget.CardView
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import utils.ViewUtils

class DragTouchListener(
    private val service: MyCallService,
    private val cardView: CardView,
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var touchX: Float = 0f
    private var touchY: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Throws if gestureDetector is null. The detector is checked first, so any event it
        // consumes skips the drag handling.
        if (service.gestureDetector!!.onTouchEvent(event)) {
            if (cardView.visibility == View.VISIBLE) {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
            }
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Saved on down because each move is computed from where the window and finger
                // started, not added up step by step.
                initialX = layoutParams.x
                initialY = layoutParams.y
                touchX = event.rawX
                touchY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: the window is at x 100 and the finger went down at rawX 300 and is now
                // at 350, so x becomes 150.
                layoutParams.x = initialX + Math.round(event.rawX - touchX)
                layoutParams.y = initialY + Math.round(event.rawY - touchY)
                // Exceptions from updating the window layout are printed and ignored, so dragging
                // goes on.
                try {
                    service.callCircleView?.let {
                        windowManager.updateViewLayout(it, layoutParams)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // snap to the nearer horizontal edge and remember the position
                if (layoutParams.x >= (service.state / 2)) layoutParams.x = service.state
                else layoutParams.x = 0
                // With service.state 1000, x 499 snaps to 0 and x 500 snaps to 1000. The saved
                // values are the snapped x and the unchanged y.
                ViewUtils.getPreferences(service).edit().putInt("paramX", layoutParams.x).apply()
                ViewUtils.getPreferences(service).edit().putInt("paramY", layoutParams.y).apply()
                // Applies the snapped position so the window jumps to the edge.
                try { service.callCircleView?.let { windowManager.updateViewLayout(it, layoutParams) } }
                catch (e: Exception) { e.printStackTrace() }
                return true
            }
        }
        // Every other action is also reported as handled.
        return true
    }
}
