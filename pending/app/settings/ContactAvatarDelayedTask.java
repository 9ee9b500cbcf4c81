package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

import java.util.TimerTask;

import app.tasks.ActivityTask;

public final class ContactAvatarDelayedTask extends TimerTask {
  public final ContactAvatarActivity activity;

  public ContactAvatarDelayedTask(ContactAvatarActivity key) {
    this.activity = key;
  }

  @Override
  public final void run() {
    activity.runOnUiThread(new ActivityTask(activity, 1));
  }
}
