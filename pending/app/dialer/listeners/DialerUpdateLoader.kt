/*
 * Fetches a changelog for a pending version and decides whether to ask the user first or update at
 * once. The suspend load shows the activity's loader, reads entries from the view model's
 * repository, and looks for one whose version code matches. A match becomes a confirm sheet whose
 * positive button starts the update; no match starts it immediately. Both paths end in
 * DialerActivityv2.handleUpdateResult with the same VersionInfo.
 */
package app.dialer.listeners

import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.ConfirmBottomSheet
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import update.VersionInfo

internal class DialerUpdateLoader(
    private val versionInfo: VersionInfo?,
    private val dialerActivity: DialerActivityv2
) {
    /**
     * Runs in the coroutine started by the caller. Shows a loader, fetches the
     * changelog, then either shows an update dialog or directly applies the update.
     */
    suspend fun load() {
        // A null versionInfo falls back to -99, so only an entry with that code can match; with no
        // match, the null check below skips the update.
        val updateVersionCode = versionInfo?.versionCode ?: -99
        try {
            dialerActivity.showLoader()
            val changeLog = dialerActivity.dialerViewModel.affiliateAdRepo.getChangeLog()
            dialerActivity.hideLoader()

            val changeLogEntry = changeLog.firstOrNull { it.versionCode == updateVersionCode }
            if (changeLogEntry == null) {
                // No changelog entry for this version — apply update directly
                if (versionInfo != null) {
                    ViewUtils.logAnalyticsEvent(AnalyticsEvent("UPDATE_FROM_AUTO", 1))
                    DialerActivityv2.handleUpdateResult(dialerActivity, versionInfo)
                }
                return
            }

            val confirmSheet = ConfirmBottomSheet()
            confirmSheet.title = changeLogEntry.title
            confirmSheet.message = changeLogEntry.changes
            confirmSheet.positiveText = dialerActivity.getString(R.string.update)
            confirmSheet.cancelable = true
            confirmSheet.listener = UpdateDialogListener(dialerActivity, versionInfo)

            confirmSheet.show(dialerActivity.supportFragmentManager, "updateDialog")
        } catch (e: Exception) {
            // Hidden here too because an exception from getChangeLog skips the hideLoader call
            // above.
            dialerActivity.hideLoader()
            e.printStackTrace()
        }
    }

    private class UpdateDialogListener(
        private val activity: DialerActivityv2,
        private val versionInfo: VersionInfo?
    ) : ConfirmBottomSheet.ConfirmListener {
        /**
         * Cancelling does nothing, so the update is not applied.
         */
        override fun onNegativeClickedClicked() {}
        override fun onPositiveClicked() {
            // A null versionInfo makes the positive button a no-op.
            versionInfo?.let {
                ViewUtils.logAnalyticsEvent(AnalyticsEvent("UPDATE_FROM_DIALOG", 1))
                DialerActivityv2.handleUpdateResult(activity, it)
            }
        }
    }
}
