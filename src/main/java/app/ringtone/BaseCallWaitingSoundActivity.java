/*
 * Registers a creation listener in the constructor and, when the activity is created, injects
 * itself once through the call-waiting sound component.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity;

import ui.base.BaseActivity;

public abstract class BaseCallWaitingSoundActivity extends BaseActivity {

    public boolean injected = false;

    public BaseCallWaitingSoundActivity() {
        addActivityCreatedListener(new ActivityReadyListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting; the cast that follows requires this object to be a
            // CallWaitingSoundActivity.
            injected = true;
            ((CallWaitingSoundComponent) generatedComponent()).inject((CallWaitingSoundActivity) this);
        }
    }
}
