/*
 * OnContextAvailableListener that ignores the context and calls inject on its ViewCategoriesBase
 * once the activity's context becomes available.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ViewCategoriesInjectListener implements OnContextAvailableListener {

    public final ViewCategoriesBase listener;

    public ViewCategoriesInjectListener(ViewCategoriesBase listener) {
        this.listener = listener;
    }


    @Override
    public void onContextAvailable(Context context) {
        listener.inject();
    }
}
