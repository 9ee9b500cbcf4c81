/*
 * Dispatches one callback for three kinds of caller, chosen by the integer type fixed at
 * construction. Type 0 passes a View to CallOverlayFragment.showOverflowMenu. Type 1 reads one
 * phone row from a Cursor into a SparseArray grouped by raw contact id. Every other type handles a
 * fix button tapped in TroubleshootActivity. The target is cast to whatever class the branch
 * expects, so a target and type that do not match fail with a ClassCastException only when invoke
 * runs. The troubleshoot branch logs an analytics event, then switches on the row's type string to
 * open a settings screen, request a permission, show a dialog or sheet, or rebuild the list.
 */
package app.handlers

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import app.aftercall.StoragePermissions
import app.cache.CallScreenHelper
import app.dialer.groupactions.DialogBuilderAction
import app.ui.listeners.PermissionsCheckListener
import app.ui.listeners.VibrationStyleDialog
import app.util.CallPreferences
import app.util.openFullScreenIntentSettings
import app.util.showSimpleSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.AppPerformance
import com.zenvovo.phoneapp.ui.activities.BubblePermissionListener
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.karumi.dexter.Dexter
import database.CursorHelper
import models.ContactAddress
import helpers.AnalyticsTracker
import helpers.AudioUtils
import utils.ViewUtils
import app.ui.sheets.ConfirmBottomSheet
import calls.ContactCallHelper
import platform.RoleAvailability
import platform.RoleHolding
import platform.RoleIntents

/**
 * Implements the one-argument function type, so an instance can be passed wherever an (Any?) ->
 * Unit lambda is expected; target and type stay fixed for every call on the same instance.
 */
class ActionHandler(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Unknown type values never fail here, because any type other than 0 and 1 falls into the
        // troubleshoot branch.
        when (type) {
            0 -> {
                (target as CallOverlayFragment).showOverflowMenu(p1 as View)
            }
            1 -> {
                // The local shadows the constructor's target. The array is keyed by raw contact
                // id, and each value collects every phone row seen so far for that id; only the
                // cursor's current row is read, so moving the cursor between calls is left to the
                // caller.
                val target = target as SparseArray<ArrayList<ContactAddress>>
                val data1 = CursorHelper.getString(
                    p1 as Cursor,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
                val id = CursorHelper.getInt(p1, ContactsContract.Data.RAW_CONTACT_ID)
                val columns = ContactsContract.CommonDataKinds.Phone.TYPE
                // This local type holds the phone TYPE column value and shadows the handler's own
                // type field only inside this block.
                val type = CursorHelper.getInt(p1, columns)
                // Holds the LABEL column string, which becomes ContactAddress's third argument.
                val cursor = CursorHelper.getString(
                    p1,
                    ContactsContract.CommonDataKinds.Phone.LABEL
                )
                // Creates the list the first time an id is seen, so two numbers for raw contact 7
                // share one list: the first row creates target[7] and the second appends to it.
                if (target[id] == null) {
                    target.put(id, ArrayList())
                }
                // On a single thread the !! cannot throw, since the check above has just stored a
                // list for this id.
                target[id]!!.add(ContactAddress(data1, type, cursor))
            }
            else -> {
                val activity = target as TroubleshootActivity
                val data = p1 as TroubleshootActivity.TroubleshootData
                // Every troubleshoot tap logs TRBLSHT_FIX_CLICKED before any type-specific work,
                // including unknown types, which then do nothing.
                AnalyticsTracker.logEvent("TRBLSHT_FIX_CLICKED")
                when (data.type) {
                    "FULL_SCREEN_INTENT_PERMISSION" -> {
                        activity.openFullScreenIntentSettings()
                        return
                    }
                    "NOTIFICATION_PERMISSION" -> {
                        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so on
                        // those versions this branch only returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Check if the permission is already granted
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                // Already granted; the message is only looked up
                                activity.getString(R.string.we_have_the_permission)
                            } else {
                                // Check if we should show a rationale
                                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                    // When the system reports that a rationale should be shown, a
                                    // non-cancelable dialog filled by DialogBuilderAction type 1
                                    // is shown instead of launching the permission request.
                                    val builder = MaterialAlertDialogBuilder(
                                        activity,
                                        R.style.MaterialAlertDialog_rounded
                                    )
                                    builder.setCancelable(false)
                                    DialogBuilderAction(activity, 1).invoke(builder)
                                    builder.create().show()
                                } else {
                                    // Request the runtime permission
                                    activity.overlayPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                            }
                        }
                        return
                    }
                    "USE_JOLT_RINGTONE" -> {
                        // Nothing is changed in this branch: it only shows the done snackbar and
                        // calls populateList to rebuild the troubleshoot list.
                        val str = activity.getString(R.string.ringtone_repair_done)
                        showSimpleSnackbar(activity, str)
                        activity.populateList()
                        return
                    }
                    "WRITE_SETTINGS" -> {
                        AnalyticsTracker.logEvent("TRBLSHT_WRITE_SETTINGS")
                        ContactCallHelper.openWriteSettings(activity)
                        return
                    }
                    "STORAGE_SETTINGS" -> {
                        AnalyticsTracker.logEvent("TRBLSHT_STORAGE_SETTINGS")
                        // Dexter checks every permission in StoragePermissions.permissions as one
                        // batch and delivers the outcome to a PermissionsCheckListener bound to
                        // this activity.
                        Dexter.withContext(activity)
                            .withPermissions(StoragePermissions.permissions.toList().toMutableList())
                            .withListener(PermissionsCheckListener(activity)).check()
                        return
                    }
                    "OBRETIA_NOT_SHOWN" -> {
                        AnalyticsTracker.logEvent("TRBLSHT_DEF_DIALER")
                        // From API 29, the default dialer role is requested through RoleManager,
                        // and only when the role is available and not already held, so a device
                        // that already holds it gets no prompt.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The !! turns a missing RoleManager service into a
                            // NullPointerException.
                            val roleManager = activity.getSystemService(RoleManager::class.java)!!
                            if (RoleAvailability.isAvailable(roleManager) && !RoleHolding.isHeld(
                                    roleManager
                                )
                            ) {
                                // Both API paths use request code 101, so the activity's result
                                // handling sees the same code whichever path launched the request.
                                activity.startActivityForResult(
                                    RoleIntents.createRequestRoleIntent(roleManager),
                                    101
                                )
                            }
                        } else {
                            // Before API 29, the TelecomManager change-default-dialer intent names
                            // this app's package as the proposed dialer.
                            val intent =
                                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(
                                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                        activity.packageName
                                    )
                            // startActivityForResult throws when no activity handles the intent;
                            // any exception here becomes a toast instead of a crash.
                            try {
                                activity.startActivityForResult(intent, 101)
                            } catch (e: Exception) {
                                ViewUtils.showToast(
                                    activity,
                                    activity.getString(R.string.no_app_cound)
                                )
                            }
                        }
                        return
                    }
                    "MI_DEVICE_EXTRA_PER" -> {
                        AnalyticsTracker.logEvent("TRBLSHT_MI_PERMSION")
                        AudioUtils.requestMiPermission(activity)
                        return
                    }
                    "CALL_BUBBLE" -> {
                        // With overlay permission already granted, the call_bubble preference is
                        // switched on at once; if getPreferences returns null, the safe calls skip
                        // the write without any error, and the snackbar and list refresh still
                        // run.
                        if (Settings.canDrawOverlays(activity)) {
                            CallPreferences.getPreferences(activity)?.edit()
                                ?.putBoolean("call_bubble", true)?.apply()
                            showSimpleSnackbar(
                                activity,
                                activity.getString(R.string.call_bubble_enabled)
                            )
                            activity.populateList()
                        } else {
                            // Without overlay permission, a bottom sheet asks first;
                            // BubblePermissionListener is given the activity and this same sheet
                            // instance.
                            val confirmBottomSheet = ConfirmBottomSheet()
                            confirmBottomSheet.setTitle(activity.getString(R.string.call_bubble_permission))
                            confirmBottomSheet.setMessage(activity.getString(R.string.call_bubble_permission_desc))
                            confirmBottomSheet.setNegativeText(activity.getString(R.string.allow_now))
                            confirmBottomSheet.setPositiveText(activity.getString(R.string.cancel))
                            confirmBottomSheet.setIconRes(R.drawable.bubbles_fill)
                            confirmBottomSheet.setEventName("CallBubblePermission")
                            confirmBottomSheet.isCancelable = true
                            confirmBottomSheet.setListener(
                                BubblePermissionListener(
                                    activity,
                                    confirmBottomSheet
                                )
                            )
                            // The tag bubble_permission identifies this sheet in the activity's
                            // fragment manager.
                            confirmBottomSheet.show(
                                activity.supportFragmentManager,
                                "bubble_permission"
                            )
                        }
                        return
                    }
                    "APP_PERFORMANCE" -> {
                        AnalyticsTracker.logEvent("TRBLSHT_APP_PERF")
                        activity.startActivity(Intent(activity, AppPerformance::class.java))
                        return
                    }
                    "VIBRATION_STYLE" -> {
                        val serviceLabel = activity.getString(R.string.vibration_service)
                        val xiaomiLabel = activity.getString(R.string.vibration_xiaomi)
                        // Ids 0 and 1 are the values compared with the saved VIBRATION_STYLE
                        // preference, and the list order sets each style's position in the dialog.
                        val styles = listOf(
                            TroubleshootActivity.VibrationStyle(0, serviceLabel),
                            TroubleshootActivity.VibrationStyle(1, xiaomiLabel)
                        )
                        // Position of the saved vibration style, or -1 if none matches
                        val iterator = styles.iterator()
                        // Stays -1 when the saved value matches neither id, and that -1 is passed
                        // unchanged to VibrationStyleDialog.
                        var selectedIndex = -1
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            // The preference is read again on each pass, with a default of 1 when
                            // isXiaomiMiui returns true and 0 otherwise. Example: with nothing
                            // saved and isXiaomiMiui true, the default is 1; id 0 misses at index
                            // 0 and id 1 matches at index 1, so selectedIndex becomes 1.
                            if ((iterator.next() as TroubleshootActivity.VibrationStyle).id == activity.joltPreference.sharedPreferences.getInt(
                                    "VIBRATION_STYLE",
                                    if (CallScreenHelper.CallConfigManager.isXiaomiMiui()) 1 else 0
                                )
                            ) {
                                selectedIndex = index
                                break
                            }
                            index++
                        }
                        val builder = MaterialAlertDialogBuilder(
                            activity,
                            R.style.MaterialAlertDialog_rounded
                        )
                        // Back-press and outside-tap dismissal are blocked; VibrationStyleDialog
                        // fills the builder before create and show.
                        builder.setCancelable(false)
                        VibrationStyleDialog(activity, styles, selectedIndex).invoke(builder)
                        builder.create().show()
                        return
                    }
                    "DND_FIX" -> {
                        // Opens the system screen for Do Not Disturb policy access; no result is
                        // awaited, and the list is not rebuilt here.
                        activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                        return
                    }
                    else -> return
                }
            }
        }
    }


}
