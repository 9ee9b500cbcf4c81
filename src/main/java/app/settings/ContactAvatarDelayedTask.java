/*
 * TimerTask whose run, called on the timer's thread, posts the activity's refreshAvatarPreviews to
 * the UI thread through runOnUiThread.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

import java.util.TimerTask;


public final class ContactAvatarDelayedTask extends TimerTask {
  public final ContactAvatarActivity activity;

  public ContactAvatarDelayedTask(ContactAvatarActivity key) {
    this.activity = key;
  }

  @Override
  public final void run() {
    activity.runOnUiThread(activity::refreshAvatarPreviews);
  }
}
