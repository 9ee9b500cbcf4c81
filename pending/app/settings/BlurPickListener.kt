/*
 * Handles a choice in the blur options dialog. The chosen option is logged as two analytics events
 * and saved under call_screen_blur. The preview slideshow then restarts from page 1, the dialog
 * closes and a full-screen ad is requested.
 */
package app.settings

import android.content.DialogInterface
import app.ui.fragment.AnalyticsEvent
import app.common.logEvent
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.util.CallPreferences

class BlurPickListener(
    private val activity: PersonalizeJoltActivity, private val blurOptions: Array<String>)


    : DialogInterface.OnClickListener {
        override fun onClick(unused: DialogInterface, optionRemoved : Int) {
            // The clicked index selects the option text, and an index outside blurOptions throws
            // before anything is saved.
            val option = blurOptions[optionRemoved]
            logEvent(AnalyticsEvent("blur_updated", 1))
            logEvent(AnalyticsEvent("blur_$option", 1))
            // If getPreferences returns null, the safe calls skip the save, but the slideshow
            // restart, dismiss and ad request still run.
            CallPreferences.getPreferences(activity)
                ?.edit()
                ?.putString("call_screen_blur", option)
                ?.apply()
            // The old timer is cancelled and cleared before scheduleSlide, so only the newly
            // scheduled timer keeps advancing pages.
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
