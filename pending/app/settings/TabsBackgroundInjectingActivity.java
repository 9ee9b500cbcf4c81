/*
 * Base activity whose constructor registers a TabsBackgroundInjectListener, so inject runs once
 * the activity is created. The injected flag is set before the component's injectTabsBackground
 * call, so that call happens a single time.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import ui.base.BaseActivity;

public abstract class TabsBackgroundInjectingActivity extends BaseActivity {
  public boolean injected;

  public TabsBackgroundInjectingActivity() {
    injected = false;
    addActivityCreatedListener(new TabsBackgroundInjectListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((TabsBackgroundInjector) generatedComponent()).injectTabsBackground((TabsBackgroundActivity) this);
    }
  }
}
