/*
 * Callback whose method a ignores the activity it receives and calls inject on the stored
 * AddCategoriesVideosBase.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

public final class AddCategoriesVideosInjectListener implements c.b_2 {

    public final AddCategoriesVideosBase listener;

    public AddCategoriesVideosInjectListener(AddCategoriesVideosBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
