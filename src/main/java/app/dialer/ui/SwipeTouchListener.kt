package app.dialer.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The Asus answering style's gesture: the centre circle ([startFrame]) follows the finger sideways; let go over
 * the answer side ([endFrame], holding [thumb]) it answers the ringing call, over the decline icon ([arrow]) it
 * declines it, anywhere else it slides back. [onSwiped] runs after an answer or a decline.
 */
class SwipeTouchListener(
    private val startFrame: View,
    private val endFrame: View,
    private val thumb: View,
    private val arrow: View,
    private val onSwiped: () -> Unit
) : View.OnTouchListener {

    private var downX = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                startFrame.animate().cancel()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                startFrame.translationX = event.rawX - downX
                thumb.isPressed = over(endFrame)
                arrow.isPressed = over(arrow)
                return true
            }

            MotionEvent.ACTION_UP -> {
                startFrame.translationX = event.rawX - downX
                val answer = over(endFrame)
                val decline = !answer && over(arrow)
                thumb.isPressed = false
                arrow.isPressed = false
                startFrame.animate().translationX(0f).setDuration(200).start()
                when {
                    answer -> InCallPresenter.getInstance().answerIncomingCall()
                    decline -> InCallPresenter.getInstance().declineIncomingCall()
                    else -> return true
                }
                onSwiped()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                thumb.isPressed = false
                arrow.isPressed = false
                startFrame.animate().translationX(0f).setDuration(200).start()
                return true
            }
        }
        return false
    }

    /**
     * Whether the centre circle, where it has been dragged to, has reached [target] (window coordinates): its
     * centre lies on or beyond the target's near edge on the target's side.
     */
    private fun over(target: View): Boolean {
        val moved = windowRect(startFrame)
        val other = windowRect(target)
        val restCenterX = moved.centerX() - startFrame.translationX
        return if (other.centerX() >= restCenterX) moved.centerX() >= other.left else moved.centerX() <= other.right
    }

    private fun windowRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The window location already holds the view's translation (the drag).
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
