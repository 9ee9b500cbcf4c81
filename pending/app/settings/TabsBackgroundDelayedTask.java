/*
 * TimerTask that runs on the timer's thread and hands its work to the UI thread, posting an
 * ActivityRunnable with selector 1 through the activity's runOnUiThread.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import java.util.TimerTask;

import app.runnables.ActivityRunnable;

public final class TabsBackgroundDelayedTask extends TimerTask {
  public final TabsBackgroundActivity activity;

  @Override
public final void run(){
    activity.runOnUiThread(new ActivityRunnable(activity, 1));
  }

  public TabsBackgroundDelayedTask(TabsBackgroundActivity key) {
    this.activity = key;
  }
}
