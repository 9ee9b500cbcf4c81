package app.incall;

import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;

import androidx.fragment.app.FragmentActivity;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import functional.Producer;
import results.EmptyResult;

public final class CallStateToggleAction implements Producer {
    public final CallActionsFragment fragment;

    public CallStateToggleAction(
            CallActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InCallPresenter inCallPresenter = (InCallPresenter) this.fragment.presenter;
        FragmentActivity activity = this.fragment.getActivity();
        MainCallActivity mainCallActivity = activity instanceof MainCallActivity ? (MainCallActivity) activity : null;
        inCallPresenter.setCallState(!(mainCallActivity != null ? mainCallActivity.isCallStateActive() : false));
        return EmptyResult.INSTANCE;
    }
}
