/*
 * Listener that calls inject on the InjectableBaseActivity it holds once that activity's context
 * becomes available. The flag inside inject stops a repeated callback from injecting twice.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCreateCallback implements OnContextAvailableListener {
    public final InjectableBaseActivity activity;

    public ActivityCreateCallback(InjectableBaseActivity injectableBaseActivity) {
        this.activity = injectableBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
