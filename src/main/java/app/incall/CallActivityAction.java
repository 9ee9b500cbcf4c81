/*
 * Callback that opens the manage-calls view on the host MainCallActivity and returns Unit.
 */
package app.incall;

import androidx.fragment.app.FragmentActivity;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallActivityAction implements Function0<Unit> {
    public final CallActionsFragment fragment;

    public CallActivityAction(CallActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // The instanceof check turns a detached fragment or a host of another type into a silent
        // no-op rather than a ClassCastException.
        MainCallActivity mainCallActivity = activity instanceof MainCallActivity ? (MainCallActivity) activity : null;
        if (mainCallActivity != null) {
            mainCallActivity.showManageCalls(true);
        }
        return Unit.INSTANCE;
    }
}
