/*
 * Registers an ActivityCreatedRelay in the constructor and, when inject is called, injects itself
 * at most once through the SIM ringtones component.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity;

import listeners.ActivityCreatedRelay;

import ui.base.BaseActivity;

public abstract class BaseSimRingtonesActivity extends BaseActivity {
    public boolean injected = false;

    public BaseSimRingtonesActivity() {
        addActivityCreatedListener(new ActivityCreatedRelay(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, and the cast that follows throws ClassCastException unless
            // this object is a SIMRingtonesActivity.
            injected = true;
            ((SimRingtonesComponent) generatedComponent()).inject((SIMRingtonesActivity) this);
        }
    }
}
