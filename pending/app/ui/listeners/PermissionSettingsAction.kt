/*
 * Runs when the rationale dialog's positive button is pressed. With openSettings true it finishes
 * the activity's task and opens this app's system details page. Otherwise it asks Dexter again for
 * the required permissions, and that result comes back to PermissionsCheckListener, which can show
 * the rationale dialog again.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.karumi.dexter.Dexter
import utils.ViewUtils
import app.aftercall.AppPermissions

class PermissionSettingsAction(private val openSettings: Boolean, private val activity: TroubleshootActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        if (openSettings) {
            activity.finishAffinity()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            try {
                // The result returns with request code 101; if no settings screen can be started,
                // the exception is caught and a message is shown.
                activity.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                ViewUtils.showMessage(activity, activity.getString(R.string.no_app_cound))
            }
        } else {
            Dexter.withContext(activity)
                .withPermissions(AppPermissions.requiredPermissions.toMutableList())
                .withListener(PermissionsCheckListener(activity))
                .check()
        }
    }
}
