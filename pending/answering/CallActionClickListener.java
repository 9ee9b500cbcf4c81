/*
 * Routes a click to an action on one of several targets, chosen by an integer code set at
 * construction. The Object target is cast according to the code, so each code must be paired with
 * a target of the matching class.
 */
package answering;

import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.ui.activities.DisplayIncomingCallAsActivity;
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity;
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity;

import app.ui.sheets.ThemeChooserBs;

public final class CallActionClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;

  public CallActionClickListener(final Object target, final int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    // Code 1 has no case here, so it falls to the theme chooser with option -1, like any other
    // unlisted code.
    switch (action) {
      case 0:
        ((SwipeUpDownView) target).getController().onSecondaryAction();
        break;
      case 2:
        ((DisplayIncomingCallAsActivity) target).removeMinimise("DISPLAY_FULL_SCREEN");
        break;
      case 3: {
        final RingtoneSettingActivity activity = (RingtoneSettingActivity) target;
        // With a single SIM the system sound settings are enough; otherwise pick per SIM.
        if (activity.getSimHelper().isSingleSim()) {
          // The system sound screen is opened through its action string rather than through an
          // activity class.
          activity.startActivity(new Intent("android.settings.SOUND_SETTINGS"));
        } else {
          activity.startActivity(new Intent(activity, SIMRingtonesActivity.class));
        }
        break;
      }
      default:
        ((ThemeChooserBs) target).selectOption(-1);
        break;
    }
  }
}
