/*
 * ActivityCreatedListener that passes the activity-created callback on to inject on its
 * ContactAvatarInjectingActivity, ignoring the ComponentActivity argument.
 */
package app.settings;

import androidx.activity.ComponentActivity;

import hooks.ActivityCreatedListener;

public final class ContactAvatarActivityListener implements ActivityCreatedListener {
  public final ContactAvatarInjectingActivity activity;

  public ContactAvatarActivityListener(ContactAvatarInjectingActivity that) {
    this.activity = that;
  }

  @Override
  public final void onActivityCreated(ComponentActivity componentActivity) {
    activity.inject();
  }
}
