/*
 * OnContextAvailableListener that ignores the context it receives and calls inject on the stored
 * BackgroundPageBase, which injects only the first time.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BackgroundPageInjectListener implements OnContextAvailableListener {

    public final BackgroundPageBase listener;

    public BackgroundPageInjectListener(BackgroundPageBase listener) {
        this.listener = listener;
    }


    @Override
    public void onContextAvailable(Context context) {
        listener.inject();
    }
}
