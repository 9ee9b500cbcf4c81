/*
 * Base activity for GroupCallsBy whose constructor passes X a ContactAvatarInjectListener that
 * calls inject. inject runs injectGroupCallsBy once, because the injected flag blocks repeats.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy;

import ui.base.BaseActivity;

public abstract class GroupCallsByInjectingActivity extends BaseActivity {
  public boolean injected;

  public GroupCallsByInjectingActivity() {
    injected = false;
    X(new ContactAvatarInjectListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((GroupCallsByInjector) generatedComponent()).injectGroupCallsBy((GroupCallsBy) this);
    }
  }
}
