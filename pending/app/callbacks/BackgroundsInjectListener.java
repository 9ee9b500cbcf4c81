package app.callbacks;

import androidx.activity.ComponentActivity;

public final class BackgroundsInjectListener implements c.b_2 {

    public final BackgroundsBase listener;

    public BackgroundsInjectListener(BackgroundsBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
