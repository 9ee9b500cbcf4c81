/*
 * Configures a supplied builder for a dialog asking for the exact-alarm permission. The allow
 * button runs ExactAlarmPermissionHandler for the activity through MainThreadAltClickListener, and
 * the close button has no listener.
 */
package app.welvitro.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import unnamed.MainThreadAltClickListener

class AlarmPermissionDialog(val activity: ManageProfileActivity): (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: MaterialAlertDialogBuilder) {

        with(dialogBuilder) {
            setTitle(activity.getString(R.string.permission_required))

            setMessage(activity.getString(R.string.android_alarm))

            setPositiveButton(
                activity.getString(R.string.allow_now),
                MainThreadAltClickListener(ExactAlarmPermissionHandler(activity))
            )

            val text = activity.getString(R.string.close)
            // With no listener, close simply dismisses the dialog without requesting anything.
            setNegativeButton(text, null)
        }
    }

}
