/*
 * Callback interface whose single method takes a MySettingsActivity.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity;

public interface MySettingsCallback {
   void onSettingsReady(MySettingsActivity activity);
}
