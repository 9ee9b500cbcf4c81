/*
 * Builds a list of troubleshooting rows and shows it in a RecyclerView, with each row's status
 * worked out from live checks such as permissions, overlay access, write-settings access and
 * stored preferences. onResume rebuilds the list on every visit, so statuses refresh after the
 * user returns from system settings. The first build creates the adapter with an ActionHandler,
 * and later builds diff against the items already shown. The overlay-permission outcome is handled
 * by both the launcher callback and onResume, and each acts only while awaitingOverlayPermission
 * is set: it clears the flag, stores call_bubble as true if overlays are allowed, and shows a
 * snackbar.
 */
package com.zenvovo.phoneapp.ui.activities

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.ActionHandler
import com.zenvovo.phoneapp.R
import fp.hasPermission
import jj.ActivityTroubleshootBinding
import app.util.CallPreferences
import app.util.edgeToEdge
import app.util.showSimpleSnackbar
import app.cache.CallScreenHelper
import app.ui.adapter.TroubleshootAdapter
import app.ui.adapter.TroubleshootDiffCallback
import ui.base.BaseActivity
import calls.ContactCallHelper

class TroubleshootActivity : BaseActivity() {

    lateinit var binding: ActivityTroubleshootBinding
    var adapter: TroubleshootAdapter? = null
    /**
     * Whichever of the launcher callback or onResume sees this first clears it, so the other skips
     * the overlay check and snackbar.
     */
    var awaitingOverlayPermission = false

    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (awaitingOverlayPermission) {
            awaitingOverlayPermission = false
            if (Settings.canDrawOverlays(this)) {
                // Overlay access is granted, so the call_bubble preference is recorded as true
                // before the confirmation.
                CallPreferences.getPreferences(this)?.edit()?.putBoolean("call_bubble", true)?.apply()
                showSimpleSnackbar(this, getString(R.string.call_bubble_enabled))
            } else {
                showSimpleSnackbar(this, getString(R.string.call_bubble_not_enabled))
            }
            // Rebuilds the list so the CALL_BUBBLE row reflects the new overlay state.
            populateList()
        }
    }


    /**
     * One row of the list: type is the key for the row, and status is TS_FIXED, TS_NEEDS_AT or
     * TS_NEUTRAL; extraTxt stays empty for rows that don't set it.
     */
    data class TroubleshootData(
        var title: String = "",
        var message: String = "",
        var extraTxt: String = "",
        var type: String = "",
        var status: String = ""
    )

    data class VibrationStyle(
        var id: Int,
        var name: String
    )

    class StatusComparator : Comparator<TroubleshootData> {
        /**
         * Maps TS_NEUTRAL to 1 and every other status to 0, so only neutral rows compare as
         * greater; all others compare as equal to each other.
         */
        override fun compare(first: TroubleshootData, second: TroubleshootData): Int = compareValues(
            if (first.status == "TS_NEUTRAL") 1 else 0,
            if (second.status == "TS_NEUTRAL") 1 else 0
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here because populateList, first reached from onResume, reads
        // binding.list.
        ActivityTroubleshootBinding.inflate(this.layoutInflater).also { binding = it }.run { root }.also { setContentView(it) }
        binding.root.edgeToEdge(applyInsets = true)
        // The adapter is attached later, by the first populateList call.
        binding.list.layoutManager = LinearLayoutManager(this)
        this.setupToolbar(
            binding.toolbarBinding.toolbar,
            getString(R.string.troubleshoot)
        )
    }

    override fun onResume() {
        super.onResume()
        if (awaitingOverlayPermission) {
            awaitingOverlayPermission = false
            if (Settings.canDrawOverlays(this)) {
                CallPreferences.getPreferences(this)?.edit()?.putBoolean("call_bubble", true)?.apply()
                showSimpleSnackbar(this, getString(R.string.call_bubble_enabled))
            } else {
                showSimpleSnackbar(this, getString(R.string.call_bubble_not_enabled))
            }
        }
        // Runs on every resume, including the first after onCreate, so each status is checked
        // again.
        populateList()
    }

    fun populateList() {
        // Rows are added in a fixed order; sorting later only moves the neutral ones to the end.
        val dataList = mutableListOf<TroubleshootData>()

        // 1. Full Screen Intent Permission (Android 14+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val data = TroubleshootData().apply {
                title = getString(R.string.full_screen_call_access)
                message = getString(R.string.ts_full_screen_call_access)
                type = "FULL_SCREEN_INTENT_PERMISSION"
                val canUse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
                } else true
                // Reports TS_FIXED only when the NotificationManager allows full-screen intents.
                status = if (canUse) "TS_FIXED" else "TS_NEEDS_AT"
                extraTxt = getString(R.string.check_permission_now)
            }
            dataList.add(data)
        }

        // 2. Notification Permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val data = TroubleshootData().apply {
                title = getString(R.string.incoming_calls_not_working)
                message = getString(R.string.ts_incoming_calls_not_working)
                type = "NOTIFICATION_PERMISSION"
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    hasPermission(this@TroubleshootActivity, Manifest.permission.POST_NOTIFICATIONS)
                } else true
                status = if (hasPermission) "TS_FIXED" else "TS_NEEDS_AT"
            }
            dataList.add(data)
        }

        // 3. Xiaomi/MIUI Device
        if (CallScreenHelper.CallConfigManager.isXiaomiDevice()) {
            val data = TroubleshootData().apply {
                title = getString(R.string.mi_or_xiaomi_device)
                message = getString(R.string.ts_check_permission)
                type = "MI_DEVICE_EXTRA_PER"
                status = "TS_NEUTRAL"
                extraTxt = getString(R.string.check_permission_now)
            }
            dataList.add(data)
        }

        // 4. App Performance
        val appPerf = TroubleshootData().apply {
            title = getString(R.string.app_performance)
            message = getString(R.string.app_per_trbl_sht)
            type = "APP_PERFORMANCE"
            status = "TS_NEUTRAL"
            extraTxt = getString(R.string.change)
        }
        dataList.add(appPerf)

        // 5. ObreTia not showing
        val obretiaShown = TroubleshootData().apply {
            title = getString(R.string.obretia_not_showing)
            message = getString(R.string.ts_obretia_not_showing)
            type = "OBRETIA_NOT_SHOWN"
            // The status follows ContactCallHelper.isCallerTunesEnabled for this activity.
            status = if (ContactCallHelper.isCallerTunesEnabled(this@TroubleshootActivity)) "TS_FIXED" else "TS_NEEDS_AT"
        }
        dataList.add(obretiaShown)

        // 6. ObreTia playing/ringing
        val obretiaRinging = TroubleshootData().apply {
            title = getString(R.string.obretia_playing_ringing)
            message = getString(R.string.ts_obretia_playing_ringing)
            type = "WRITE_SETTINGS"
            status = if (Settings.System.canWrite(this@TroubleshootActivity)) "TS_FIXED" else "TS_NEEDS_AT"
        }
        dataList.add(obretiaRinging)

        // 7. Call Bubble not working
        val bubbleWorking = TroubleshootData().apply {
            title = getString(R.string.call_bubble_not_working)
            message = getString(R.string.call_bubble_not_working_desc)
            type = "CALL_BUBBLE"
            // Both conditions are needed: with overlay access granted but the call bubble
            // preference off, the row still reads TS_NEEDS_AT.
            val bubbleStatus = if (Settings.canDrawOverlays(this@TroubleshootActivity) && CallPreferences.isCallBubbleEnabled(this@TroubleshootActivity)) "TS_FIXED" else "TS_NEEDS_AT"
            status = bubbleStatus
        }
        dataList.add(bubbleWorking)

        // 8. Vibration Issue
        val vibrationIssue = TroubleshootData().apply {
            title = getString(R.string.vibration_issue)
            message = getString(R.string.on_some_vibration_issue)
            type = "VIBRATION_STYLE"
            status = "TS_NEUTRAL"
            extraTxt = getString(R.string.change_vibration_style)
        }
        dataList.add(vibrationIssue)

        // 9. Do Not Disturb
        val dndIssue = TroubleshootData().apply {
            title = getString(R.string.do_not_disturb)
            message = getString(R.string.jolt_is_not_working_with_dnd_turned_on)
            type = "DND_FIX"
            status = "TS_NEUTRAL"
            extraTxt = getString(R.string.check_permission_now)
        }
        dataList.add(dndIssue)

        // 10. Not helpful
        val notHelpful = TroubleshootData().apply {
            title = getString(R.string.not_helpful)
            message = getString(R.string.not_helpful_info)
            type = "TS_EMAIL"
            // Marked TS_FIXED, so it stays among the non-neutral rows. For example, on Android 14
            // on a non-Xiaomi device the order is FULL_SCREEN_INTENT_PERMISSION,
            // NOTIFICATION_PERMISSION, OBRETIA_NOT_SHOWN, WRITE_SETTINGS, CALL_BUBBLE, TS_EMAIL,
            // then APP_PERFORMANCE, VIBRATION_STYLE, DND_FIX.
            status = "TS_FIXED"
        }
        dataList.add(notHelpful)

        // Sort: NEUTRAL items go last, the others keep their order
        val sortedList = dataList.sortedWith(StatusComparator())

        // The first call creates and attaches the adapter; later calls update it in place.
        if (adapter == null) {
            adapter = TroubleshootAdapter(this, sortedList, ActionHandler(this, 2))
            binding.list.adapter = adapter
        } else {
            // The diff is calculated while the adapter still holds its previous items; items are
            // replaced only afterwards, then the changes are dispatched as row-level updates.
            val diffResult = DiffUtil.calculateDiff(TroubleshootDiffCallback(adapter!!, sortedList))
            adapter?.items = sortedList
            diffResult.dispatchUpdatesTo(adapter!!)
        }
    }
}
