package app.incall;

import androidx.fragment.app.FragmentActivity;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import functional.Producer;
import results.EmptyResult;

public final class CallActivityAction implements Producer {
    public final CallActionsFragment fragment;

    public CallActivityAction(CallActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        MainCallActivity mainCallActivity = activity instanceof MainCallActivity ? (MainCallActivity) activity : null;
        if (mainCallActivity != null) {
            mainCallActivity.onActivityAction(true);
        }
        return EmptyResult.INSTANCE;
    }
}
