package app.ui.listeners;

import androidx.activity.ComponentActivity;

public final class ActivityCreateCallback implements c.b_2 {
    public final InjectableBaseActivity activity;

    public ActivityCreateCallback(InjectableBaseActivity injectableBaseActivity) {
        this.activity = injectableBaseActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        this.activity.inject();
    }
}
