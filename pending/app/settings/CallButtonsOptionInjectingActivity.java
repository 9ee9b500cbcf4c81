package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

import ui.base.BaseActivity;
import app.callbacks.CallButtonsListener;

public abstract class CallButtonsOptionInjectingActivity extends BaseActivity {
  public boolean injected;

  public CallButtonsOptionInjectingActivity() {
    injected = false;
    addActivityCreatedListener(new CallButtonsListener(this, 1));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((CallButtonsOptionInjector) generatedComponent()).injectCallButtons((CallButtonsOption) this);
    }
  }
}
