/*
 * Receives a sign-in outcome for the Drive backup screen. On success it shows progress and
 * requests Drive scope, then passes the grant flag and the auth result to
 * BackupAuthResultCallback. On failure it shows the message as a toast.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import utils.ViewUtils;

public final class DriveBackupResultCallback implements Function2<Boolean, String, Unit> {
    public final GoogleDriveBackup activity;

    public DriveBackupResultCallback(GoogleDriveBackup activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean success, String message) {
        if (success) {
            // Progress is shown before the scope request, so the screen shows activity while the
            // request is pending.
            activity.showProgress();
            BackupAuthResultCallback callback = new BackupAuthResultCallback(activity);
            activity.getGoogleDriveHelper().requestDriveScope((granted, auth) -> {
                callback.invoke(granted, auth.getResult());
                return Unit.INSTANCE;
            });
        } else {
            ViewUtils.showToast(activity, message);
        }
        return Unit.INSTANCE;
    }
}
