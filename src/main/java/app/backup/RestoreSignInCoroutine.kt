package app.backup

import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity

// Requests the Google Drive credential; the handler receives the result.
suspend fun RestoreBackupActivity.signIn() {
    // Handler is built with this activity to act on the result.
    val callback = RestoreBackupResultHandler(this)

    googleDriveHelper.fetchCredential(this, true, callback)
}
