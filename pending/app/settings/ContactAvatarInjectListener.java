package app.settings;

import androidx.activity.ComponentActivity;

import app.activity.ActivityCreatedListener;

public final class ContactAvatarInjectListener implements ActivityCreatedListener {
  public final GroupCallsByInjectingActivity activity;

  public ContactAvatarInjectListener(GroupCallsByInjectingActivity that) {
    this.activity = that;
  }

  @Override
  public final void onActivityCreated(ComponentActivity componentActivity) {
    activity.inject();
  }
}
