/*
 * Handles a sign-in outcome for the restore screen. On success it requests Drive scope and passes
 * only the grant flag to onAuthorized, without using the auth object. On failure it shows the
 * message as a toast.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import utils.ViewUtils;

public final class RestoreBackupResultHandler implements Function2<Boolean, String, Unit> {
    public final RestoreBackupActivity activity;

    public RestoreBackupResultHandler(RestoreBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean success, String message) {
        if (success) {
            activity.getGoogleDriveHelper().requestDriveScope((granted, auth) -> {
                activity.onAuthorized(granted);
                return Unit.INSTANCE;
            });
        } else {
            ViewUtils.showToast(activity, message);
        }
        return Unit.INSTANCE;
    }
}
