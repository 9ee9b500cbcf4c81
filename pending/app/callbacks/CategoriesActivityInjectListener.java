/*
 * Listener whose method a ignores the activity passed to it and calls inject on the stored
 * CategoriesActivityBase.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

public final class CategoriesActivityInjectListener implements c.b_2 {

    public final CategoriesActivityBase listener;

    public CategoriesActivityInjectListener(CategoriesActivityBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
