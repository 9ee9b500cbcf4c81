/*
 * Click handler that asks the host MainCallActivity to show manage calls.
 */
package app.incall;

import android.view.View;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

public final class CallControlClickListener implements View.OnClickListener {
    public final CallButtonsFragment fragment;

    public CallControlClickListener(CallButtonsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The cast is unchecked: a null activity after detach is skipped, but a host of another
        // type throws ClassCastException.
        MainCallActivity activity = (MainCallActivity) this.fragment.getActivity();
        if (activity != null) {
            activity.showManageCalls(true);
        }
    }
}
