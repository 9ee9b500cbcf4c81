/*
 * Base activity for ContactAvatarActivity whose constructor registers a
 * ContactAvatarActivityListener, so inject runs when the activity is created. The injected flag
 * keeps injectContactAvatar to a single call.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

import ui.base.BaseActivity;

public abstract class ContactAvatarInjectingActivity extends BaseActivity {
  public boolean injected;

  public ContactAvatarInjectingActivity() {
    injected = false;
    addActivityCreatedListener(new ContactAvatarActivityListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ContactAvatarInjector) generatedComponent()).injectContactAvatar((ContactAvatarActivity) this);
    }
  }
}
