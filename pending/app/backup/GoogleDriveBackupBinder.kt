/*
 * Does one of two jobs, chosen by i. When i is 0, x is cast to GoogleDriveBackup and its layout
 * binding is inflated and returned. For any other value, x is cast to DetailedContactBinding,
 * visibility is switched and Unit is returned.
 */
package app.backup

import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import app.ui.binding.DetailedContactBinding
import app.ui.binding.GoogleDriveBackupBinding
import extensions.setVisible

class GoogleDriveBackupBinder(val x: Any, val i : Int) : Function0<Any> {

    override fun invoke(): Any {
        if (i == 0) {
            // A mismatch between i and the type of x throws ClassCastException at this cast.
            val googleDriveBackup = x as GoogleDriveBackup
            return GoogleDriveBackupBinding.inflate(googleDriveBackup.layoutInflater)
        } else {
            // Hide the options card and show the recents holder
            val detailedContactBinding = x as DetailedContactBinding
            detailedContactBinding.options.setVisible(false)
            detailedContactBinding.itemRecentsHolder.setVisible(true)
            return Unit
        }
    }
}
