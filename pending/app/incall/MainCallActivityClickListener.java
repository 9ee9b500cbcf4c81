/*
 * Click handler that forwards a tap to the host MainCallActivity's onActivityAction with true.
 */
package app.incall;

import android.view.View;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

public final class MainCallActivityClickListener implements View.OnClickListener {
    public final InCallControlsFragment fragment;

    public MainCallActivityClickListener(InCallControlsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        MainCallActivity activity = (MainCallActivity) this.fragment.getActivity();
        // getActivity is null once the fragment is detached, so a late click is dropped; a host of
        // another type fails the cast instead.
        if (activity != null) {
            activity.onActivityAction(true);
        }
    }
}
