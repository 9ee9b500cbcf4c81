/*
 * Click listener shared by two screens that picks its action from kind. When kind is 0, it casts
 * the held activity to ContactAvatarActivity and runs its back-press handling. Any other value
 * casts the activity to DialerActivityv2, logs an analytics click event and opens an external
 * profile URL.
 */
package app.settings;

import android.view.View;

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

import ui.base.BaseActivity;
import app.ui.fragment.AnalyticsEvent;
import utils.ViewUtils;

public final class ActivityClickListener implements View.OnClickListener {
  public final int kind;

  public final BaseActivity activity;

  public ActivityClickListener(BaseActivity i, int key) {
    this.kind = key;
    this.activity = i;
  }

  @Override
public final void onClick(View view){
    switch(this.kind){
      default:
      // This cast throws ClassCastException if kind is not 0 and the held activity is not a
      // DialerActivityv2.
      DialerActivityv2 dialerActivity = (DialerActivityv2)this.activity;
      boolean active = DialerActivityv2.isActive;
      ViewUtils.logEvent(new AnalyticsEvent("Instagram_Clicked", 1));
      ViewUtils.openUrl(dialerActivity, "https://www.instagram.com/sampleprofile/");
      return;
      case 0:
      ContactAvatarActivity contactAvatarActivity = (ContactAvatarActivity)this.activity;
      int n = ContactAvatarActivity.defaultIndex;
      contactAvatarActivity.onBackPressed();
      return;
    }
  }
}
