package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity;

import listeners.ActivityCreatedDispatcher;

import ui.base.BaseActivity;

public abstract class BaseRingtoneSettingActivity extends BaseActivity {
    public boolean injected = false;

    public BaseRingtoneSettingActivity() {
        addActivityCreatedListener(new ActivityCreatedDispatcher(this, 1));
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((RingtoneSettingComponent) generatedComponent()).inject((RingtoneSettingActivity) this);
        }
    }
}
