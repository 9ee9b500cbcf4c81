/*
 * Callback interface whose single method takes a ManageSpeedDialActivity.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity;

public interface ManageSpeedDialCallback {
   void onSpeedDialChanged(ManageSpeedDialActivity activity);
}
