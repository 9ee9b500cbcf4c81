package app.callbacks;

import androidx.activity.ComponentActivity;

public final class ViewCategoriesInjectListener implements c.b_2 {

    public final ViewCategoriesBase listener;

    public ViewCategoriesInjectListener(ViewCategoriesBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
