/*
 * Declares a component method that injects members into a given SIMRingtonesActivity.
 */
package app.ringtone;

import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity;

public interface SimRingtonesComponent {
    void inject(SIMRingtonesActivity insertActivity);
}
