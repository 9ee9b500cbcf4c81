package app.permission

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import utils.requestExactAlarmPermission

// Asks for the exact-alarm permission that a reminder at a chosen time needs, and opens its system screen.
fun Activity.showExactAlarmPermissionDialog() {
    MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        .setTitle(R.string.permission_required)
        .setMessage(R.string.alarm_jolt_permission_desc)
        .setPositiveButton(R.string.allow_now) { _, _ -> requestExactAlarmPermission(this) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
