/*
 * Registers an ActivityCreatedRelay in the constructor and, when inject is called, injects itself
 * at most once through the ringtone-setting component.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity;

import listeners.ActivityCreatedRelay;

import ui.base.BaseActivity;

public abstract class BaseRingtoneSettingActivity extends BaseActivity {
    public boolean injected = false;

    public BaseRingtoneSettingActivity() {
        addActivityCreatedListener(new ActivityCreatedRelay(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, and the cast that follows throws ClassCastException unless
            // this object is a RingtoneSettingActivity.
            injected = true;
            ((RingtoneSettingComponent) generatedComponent()).inject((RingtoneSettingActivity) this);
        }
    }
}
