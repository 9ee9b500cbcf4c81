/*
 * Handles a one-shot permission result for the contact detail screen. On full grant it reads the
 * contact id from the intent, loads the contact and posts the matching bind, retry, refresh or
 * close step to the UI thread. On refusal it shows the full-screen-intent dialog.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import cq.allGranted
import utils.ViewUtils
import java.util.ArrayList
import app.util.showFullScreenIntentDialog
import app.callbacks.ActivityActionRunnable
import ob.PermissionRequest
import qs.UiActionRunnable
import app.dialer.listeners.BindContactRunnable
import app.dialer.listeners.ContactLookupRunnable
import app.dialer.listeners.RefreshContactRunnable

class PermissionResultListener(
    private val permissionRequest: PermissionRequest,
    private val activity: ContactDetailActivity
) : PermissionRequest.Listener {

    override fun onPermissionsResult(results: ArrayList<String?>?) {
        if (allGranted(results)) {
            ViewUtils.runWhenReady {
                // -404 is the fallback when the intent or the extra is missing, so both it and 0
                // count as no id below.
                activity.contactId = activity.intent?.getIntExtra("CONTACT_ID", -404) ?: -404
                activity.runOnUiThread(UiActionRunnable(activity, 1))
                if (activity.contactId != 0 && activity.contactId != -404) {
                    activity.contact = activity.contactRepository().findContact(activity.contactId)
                    if (activity.contact == null) {
                        // skipRetry decides whether a failed lookup gets another attempt or simply
                        // closes the screen.
                        if (!activity.skipRetry) {
                            activity.runOnUiThread(ContactLookupRunnable(activity))
                        } else {
                            activity.finish()
                        }
                    } else {
                        activity.runOnUiThread(BindContactRunnable(activity))
                    }
                } else if (activity.contact == null) {
                    activity.runOnUiThread(ActivityActionRunnable(activity, 1))
                    activity.finish()
                } else {
                    activity.runOnUiThread(RefreshContactRunnable(activity))
                }
            }
        } else {
            activity.showFullScreenIntentDialog()
        }

        // Runs after both branches, so this listener handles a single result.
        permissionRequest.removeListener(this)
    }
}
