/*
 * Declares the inject call that the call-waiting base activity makes.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity;

public interface CallWaitingSoundComponent {
    void inject(CallWaitingSoundActivity callWaitingSoundActivity);
}
