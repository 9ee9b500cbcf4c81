/*
 * Component contract that fills in the dependencies of a TabsBackgroundActivity.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

public interface TabsBackgroundInjector {
  void injectTabsBackground(TabsBackgroundActivity tabsBackgroundActivity);
}
