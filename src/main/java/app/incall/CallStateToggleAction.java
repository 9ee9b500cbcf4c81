/*
 * Callback that flips the dialpad: it reads whether the host currently shows it and asks the
 * presenter for the opposite state.
 */
package app.incall;


import androidx.fragment.app.FragmentActivity;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallStateToggleAction implements Function0<Unit> {
    public final CallActionsFragment fragment;

    public CallStateToggleAction(
            CallActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        CallActionsPresenter inCallPresenter = (CallActionsPresenter) this.fragment.getPresenter();
        FragmentActivity activity = this.fragment.getActivity();
        MainCallActivity mainCallActivity = activity instanceof MainCallActivity ? (MainCallActivity) activity : null;
        // Example: isDialpadShown true gives showDialpad(false); a detached fragment or a host
        // that is not MainCallActivity counts as hidden, so showDialpad(true) is sent.
        inCallPresenter.showDialpad(!(mainCallActivity != null ? mainCallActivity.isDialpadShown() : false));
        return Unit.INSTANCE;
    }
}
