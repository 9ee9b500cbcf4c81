/*
 * Receives Dexter's report for the required permissions and populates the troubleshoot list once
 * all of them are granted. Otherwise it builds a rationale dialog. This listener,
 * PermissionRationaleDialog and PermissionSettingsAction form a loop, because the dialog's
 * positive button can start a new Dexter check with a fresh instance of this listener.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import calls.ContactCallHelper
import app.aftercall.AppPermissions

class PermissionsCheckListener(private val activity: TroubleshootActivity) : MultiplePermissionsListener {
    override fun onPermissionsChecked(permission_request: MultiplePermissionsReport) {
        if (permission_request.areAllPermissionsGranted()) {
            activity.populateList()
        } else {
            // Stops at the first required permission that is still missing, so each report shows
            // at most one dialog; if every permission checks as held, no dialog appears.
            for (s in AppPermissions.requiredPermissions) {
                if (ContactCallHelper.hasPermission(activity, s)) continue
                // Taken from the whole report rather than from s, so any permanently denied
                // permission switches the dialog to the settings wording.
                val anyPermanentlyDenied = permission_request.isAnyPermissionPermanentlyDenied
                val message = activity.getString(R.string.need_permissons)
                val messageHolder =
                    Ref.ObjectRef<String>().apply { element = activity.getString(R.string.permissions_hint) }
                val buttonTextHolder =
                    Ref.ObjectRef<String>().apply { element = activity.getString(R.string.allow_now) }
                if (anyPermanentlyDenied) {
                    messageHolder.element = activity.getString(R.string.denied_permission_hint)
                    buttonTextHolder.element = activity.getString(R.string.goto_app_settings)
                }
                if (!activity.isFinishing) {
                    val dialog = PermissionRationaleDialog(
                        message, messageHolder, buttonTextHolder, activity, anyPermanentlyDenied
                    )
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                        .setCancelable(false)
                        .apply {
                            dialog.invoke(this)
                        }.create().show()
                }
                break
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(perms: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // No custom rationale is shown; continuing lets the system prompt proceed, and a null
        // token does nothing.
        token?.continuePermissionRequest()
    }

}
