/*
 * Reacts to a dialog being cancelled by calling onDialogCancelled on the MainCallActivity given at
 * construction; the dialog argument itself is not used.
 */
package app.incallui.callbacks;

import android.content.DialogInterface;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
  public final MainCallActivity activity;

  public CancelListener(MainCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    int state = MainCallActivity.sharedState;
    activity.onDialogCancelled();
  }
}
