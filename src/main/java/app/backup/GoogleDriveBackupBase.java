/*
 * Base activity for the Drive backup screen. Its constructor passes X a DriveBackupInjectCallback
 * of kind 0, which later calls inject. Because inject casts this to GoogleDriveBackup, only that
 * subclass can use it.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;

import ui.base.BaseActivity;

public abstract class GoogleDriveBackupBase extends BaseActivity {
    public boolean injected = false;

    public GoogleDriveBackupBase() {
        X(new DriveBackupInjectCallback(this, 0));
    }

    // Injects dependencies only on the first call.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GoogleDriveBackupComponent) generatedComponent())
                    .inject((GoogleDriveBackup) this);
        }
    }
}
