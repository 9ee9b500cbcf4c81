/*
 * Runs one of three actions chosen by variant, each casting activity to the type that action
 * needs. Variant 0 asks a PexelPhotoPicker to load more photos. Variant 1 calls performAction on a
 * ContactDetailActivity. Any other value builds a SpeedDialAdapter for a ManageSpeedDialActivity.
 * Variant and activity are fixed at construction, so each instance repeats the same action on
 * every invoke.
 */
package app.pexels.picker;

import app.ui.adapter.SpeedDialAdapter;

import androidx.lifecycle.x_2;

import ui.base.BaseActivity;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity;
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker;

import iu.w_2;

import app.util.DialogAction;

/** Actions for several activities, selected by the variant. */
public final class ActivityActions implements wu.a_2 {
  public ActivityActions(BaseActivity activity, int variant) {
    this.activity = activity;
    this.variant = variant;
  }

  public final int variant;

  public final BaseActivity activity;

  @Override
  public Object invoke() {
    // A variant that doesn't match the runtime type of activity fails with ClassCastException at
    // the cast.
    switch (variant) {
      case 0:
        {
          PexelPhotoPicker pexelPhotoPicker = ((PexelPhotoPicker) activity);
          // Load more photos unless loading is in progress or the selection limit is reached; -1 means no limit
          if (!pexelPhotoPicker.isLoading
              && (pexelPhotoPicker.maxSelection == -1
                  || pexelPhotoPicker.selectedList.size() < pexelPhotoPicker.maxSelection)) {
            // With maxSelection 3 and 3 photos selected, nothing starts; with -1, a load starts
            // whenever none is running.
            hv.i_2.b(
                x_2.q(pexelPhotoPicker),
                null,
                null,
                new LoadPhotosCoroutine(pexelPhotoPicker, false, null),
                3);
          }
          return w_2.a;
        }
      case 1:
        {
          ((ContactDetailActivity) activity).performAction();
          return w_2.a;
        }
      default:
        {
          ManageSpeedDialActivity manageSpeedDialActivity =
              ((ManageSpeedDialActivity) activity);
          return new SpeedDialAdapter(
              manageSpeedDialActivity,
              new DialogAction(manageSpeedDialActivity, 1));
        }
    }
  }
}
