package app.welvitro.ui

import dialogs.AlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import unnamed.MainThreadAltClickListener

class AlarmPermissionDialog(val activity: ManageProfileActivity): (AlertDialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: AlertDialogBuilder) {

        with(dialogBuilder) {
            setTitle(activity.getString(R.string.permission_required))

            setMessage(activity.getString(R.string.android_alarm))

            setPositiveButton(
                activity.getString(R.string.allow_now),
                MainThreadAltClickListener(ExactAlarmPermissionHandler(activity))
            )

            val text = activity.getString(R.string.close)
            setNegativeButton(text, null)
        }
    }

}
