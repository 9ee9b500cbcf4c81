/*
 * ActivityCreatedListener that passes the activity-created callback on to inject on the
 * TabsBackgroundInjectingActivity it holds, ignoring the ComponentActivity it receives.
 */
package app.settings;

import androidx.activity.ComponentActivity;

import app.activity.ActivityCreatedListener;

public final class TabsBackgroundInjectListener implements ActivityCreatedListener {
  public final TabsBackgroundInjectingActivity activity;

  public TabsBackgroundInjectListener(TabsBackgroundInjectingActivity that) {
    this.activity = that;
  }

  @Override
  public final void onActivityCreated(ComponentActivity componentActivity) {
    activity.inject();
  }
}
