/*
 * Declares a component method that injects members into a given RingtoneSettingActivity.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity;

public interface RingtoneSettingComponent {
    void inject(RingtoneSettingActivity ringtoneSettingActivity);
}
