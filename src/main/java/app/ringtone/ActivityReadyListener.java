/*
 * Calls inject on the owning call-waiting sound activity once that activity reports it was
 * created.
 */
package app.ringtone;

import androidx.activity.ComponentActivity;

import hooks.ActivityCreatedListener;

public final class ActivityReadyListener implements ActivityCreatedListener {
    public final BaseCallWaitingSoundActivity owner;

    public ActivityReadyListener(BaseCallWaitingSoundActivity baseCallWaitingSoundActivity) {
        this.owner = baseCallWaitingSoundActivity;
    }

    @Override
    public final void onActivityCreated(ComponentActivity componentActivity) {
        // inject ignores repeat calls, so repeated notifications inject only once.
        owner.inject();
    }
}
