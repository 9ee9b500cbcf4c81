/*
 * Base activity for CallButtonsOption whose constructor passes X a lambda that calls inject.
 * inject hands this activity to the component's injectCallButtons once, and the injected flag
 * blocks any repeat call.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

import ui.base.BaseActivity;

public abstract class CallButtonsOptionInjectingActivity extends BaseActivity {
  public boolean injected;

  public CallButtonsOptionInjectingActivity() {
    injected = false;
    X(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((CallButtonsOptionInjector) generatedComponent()).injectCallButtons((CallButtonsOption) this);
    }
  }
}
