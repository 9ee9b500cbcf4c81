/*
 * OnContextAvailableListener that calls inject on the GroupCallsByInjectingActivity it holds once
 * a context becomes available; it ignores the context itself.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContactAvatarInjectListener implements OnContextAvailableListener {
  public final GroupCallsByInjectingActivity activity;

  public ContactAvatarInjectListener(GroupCallsByInjectingActivity that) {
    this.activity = that;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
