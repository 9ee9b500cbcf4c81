/*
 * Builds the dialog callback that sends the user to the system screen for granting exact alarms.
 */
package app.welvitro.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity

val ExactAlarmPermissionHandler: (ManageProfileActivity) -> (DialogInterface) -> Unit = {
        { _ ->
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // That settings action exists only from Android 12 (API 31). On older versions the
                // intent has no action when it is started.
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            }
            it.startActivity(intent)
        }
    }
