/*
 * Declares the injection entry point that RestoreBackupBase.inject calls for the restore activity.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity;

public interface RestoreBackupComponent {

    void inject(RestoreBackupActivity activity);
}
