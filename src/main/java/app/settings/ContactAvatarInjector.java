/*
 * Component contract that fills in the dependencies of a ContactAvatarActivity.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

public interface ContactAvatarInjector {
  void injectContactAvatar(ContactAvatarActivity contactAvatarActivity);
}
