/*
 * Single-method callback that receives the FirstLaunchActivity it concerns.
 */
package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity;

public interface FirstLaunchCallback {
    void onFirstLaunch(FirstLaunchActivity activity);
}
