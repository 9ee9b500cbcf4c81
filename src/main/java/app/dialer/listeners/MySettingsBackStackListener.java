/*
 * Back stack listener that refreshes the settings activity's title through updateTitle whenever
 * the back stack of the FragmentManager it is registered with changes.
 */
package app.dialer.listeners;

import androidx.fragment.app.FragmentManager;

import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity;

public final class MySettingsBackStackListener implements FragmentManager.OnBackStackChangedListener {
   public final MySettingsActivity activity;

   public MySettingsBackStackListener(MySettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBackStackChanged() {
      int DEFAULT_INDEX = MySettingsActivity.DEFAULT_INDEX;
      activity.updateTitle();
   }
}
