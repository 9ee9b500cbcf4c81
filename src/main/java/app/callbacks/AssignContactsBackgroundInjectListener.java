/*
 * OnContextAvailableListener that ignores the given context and triggers inject on the owning
 * AssignContactsBackgroundBase, whose flag stops a second injection.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AssignContactsBackgroundInjectListener implements OnContextAvailableListener {

    public final AssignContactsBackgroundBase listener;

    public AssignContactsBackgroundInjectListener(AssignContactsBackgroundBase listener) {
        this.listener = listener;
    }


    @Override
    public void onContextAvailable(Context context) {
        listener.inject();
    }
}
