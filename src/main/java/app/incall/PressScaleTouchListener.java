/*
 * Touch listener that gives any view brief press-scale feedback without taking over its touch
 * handling.
 */
package app.incall;

import android.view.MotionEvent;
import android.view.View;

/** Press scale animation: dip to 0.94 on touch-down, spring back to 1 on up/cancel. */
public final class PressScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(180).start();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and pressed-state
        // handling still run.
        return false;
    }
}
