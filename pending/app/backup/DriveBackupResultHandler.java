/*
 * Adapts a Kotlin one-argument callback for the Drive backup screen: the Boolean it receives is
 * ignored, and each call posts an ActivityRunnable of kind 1 to the activity's UI thread.
 */
package app.backup;

import android.app.Activity;

import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;

import app.dialer.groupactions.ActivityRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriveBackupResultHandler implements Function1<Boolean, Unit> {
    public final GoogleDriveBackup activity;

    public DriveBackupResultHandler(GoogleDriveBackup activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean aBoolean) {
        Activity activity = this.activity;
        activity.runOnUiThread(new ActivityRunnable(activity, 1));
        return Unit.INSTANCE;
    }
}
