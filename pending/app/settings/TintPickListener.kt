/*
 * Handles a choice in the tint options dialog. The chosen tint is logged as two analytics events
 * and saved under CALL_SCREEN_TINT in the activity's settings. The preview slideshow then restarts
 * from page 1, the dialog closes and a full-screen ad is requested.
 */
package app.settings

import android.content.DialogInterface
import app.ui.fragment.AnalyticsEvent
import app.common.logEvent
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

class TintPickListener(
    private val activity: PersonalizeJoltActivity, private val tintOptions: List<String>)


    : DialogInterface.OnClickListener {
        override fun onClick(unused: DialogInterface, optionRemoved : Int) {
            val settings = activity.settings
            // The clicked index picks the tint string, and an index outside tintOptions throws
            // before anything is saved.
            val tint = tintOptions[optionRemoved]
            logEvent(AnalyticsEvent("tint_updated", 1))
            logEvent(AnalyticsEvent("tint_$tint", 1))
            // apply() saves asynchronously, but the new value is visible to readers in this
            // process at once.
            settings.inner.edit()
                ?.putString("CALL_SCREEN_TINT", tint)
                ?.apply()
            // Cancelling and clearing the old timer first means only the timer started by
            // scheduleSlide goes on advancing pages.
            activity.slideTimer?.cancel()
            activity.slideTimer = null
            activity.pageIndex = 1
            activity.scheduleSlide(true)
            unused.dismiss()
            activity.showFullScreenAd(
                JoltHelpers.Config.getString("uq_personalize_jolt"),
                "FS_AD_PERSONALIZE_SCREEN",
            )
        }
    }
