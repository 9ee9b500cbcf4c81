/*
 * Function with two actions chosen by kind: kind 0 reloads the dialer activity's view model, and
 * any other kind sets the target view group's height to wrap its content and requests a new
 * layout.
 */
package app.dialer.listeners;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
    public final int kind;
    public final KeyEvent.Callback target; // kind 0: the dialer activity, otherwise a view group

    /**
     * The constructor takes target before kind.
     */
    public ViewActionFunction(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean sDialerReady = DialerActivityv2.sDialerReady;
                ((DialerActivityv2) target).getDialerViewModel().reload();
                break;
            default:
                ViewGroup viewGroup = (ViewGroup) target;
                ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the group is sized to its
                // children; getLayoutParams must return non-null, which normally means the group
                // is already in a parent.
                params.height = -2;
                viewGroup.requestLayout();
                break;
        }
        return Unit.INSTANCE;
    }
}
