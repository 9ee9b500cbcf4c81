/*
 * Dismiss handler holding only the activity; it clears dialog and dialogCall together, so no call
 * stays tied to a closed dialog, whichever way the dialog closed.
 */
package app.incallui.callbacks;

import android.content.DialogInterface;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

/**
 * Clears the activity's dialog references once the dialog is dismissed.
 */
public final class MainCallDismissListener implements DialogInterface.OnDismissListener {

    public final MainCallActivity mainCallActivity;

    public MainCallDismissListener(MainCallActivity mainCallActivity) {
        this.mainCallActivity = mainCallActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        mainCallActivity.dialog = null;
        mainCallActivity.dialogCall = null;
    }
}
