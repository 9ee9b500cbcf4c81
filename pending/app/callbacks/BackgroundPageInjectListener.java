package app.callbacks;

import androidx.activity.ComponentActivity;

public final class BackgroundPageInjectListener implements c.b_2 {

    public final BackgroundPageBase listener;

    public BackgroundPageInjectListener(BackgroundPageBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
