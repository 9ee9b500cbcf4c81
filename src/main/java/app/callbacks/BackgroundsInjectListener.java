/*
 * OnContextAvailableListener that discards the context and calls inject on its BackgroundsBase,
 * whose injected flag makes repeat calls do nothing.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BackgroundsInjectListener implements OnContextAvailableListener {

    public final BackgroundsBase listener;

    public BackgroundsInjectListener(BackgroundsBase listener) {
        this.listener = listener;
    }


    @Override
    public void onContextAvailable(Context context) {
        listener.inject();
    }
}
