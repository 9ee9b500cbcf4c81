/*
 * Declares the injection entry point that GoogleDriveBackupBase.inject calls for the backup
 * activity.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;

public interface GoogleDriveBackupComponent {

    void inject(GoogleDriveBackup activity);
}
