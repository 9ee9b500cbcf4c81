package app.callbacks;

import androidx.activity.ComponentActivity;

public final class AssignContactsBackgroundInjectListener implements c.b_2 {

    public final AssignContactsBackgroundBase listener;

    public AssignContactsBackgroundInjectListener(AssignContactsBackgroundBase listener) {
        this.listener = listener;
    }


    @Override
    public void a(ComponentActivity activity) {
        listener.inject();
    }
}
