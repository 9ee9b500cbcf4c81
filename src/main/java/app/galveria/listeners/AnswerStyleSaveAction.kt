/*
 * Handles a tap on an answer style row. When the trial is locked and the remote flag
 * limit_users_after_trial is set, it shows the pro dialog and saves nothing. Otherwise it maps the
 * style's displayed name to an event code and stores that code under ans_style. It then logs a
 * generic update event plus the code, refreshes the style screen and list, and requests a
 * full-screen ad. Any exception on that path ends in a generic error toast.
 */
package app.galveria.listeners

import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.GalveRia
import com.zenvovo.phoneapp.ui.activities.galveRia.GalveRiaNew
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.backup2.TrialManager
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

class AnswerStyleSaveAction(
    private val activity: GalveRiaNew,
    private val styles: ArrayList<GalveRia.AnswerStyleData>
) : Function2<GalveRia.AnswerStyleData, Int, Unit> {
    override fun invoke(style: GalveRia.AnswerStyleData, position: Int) {
        // Saving is blocked only when both conditions hold, so a locked trial with the remote flag
        // off still lets the user save.
        if (TrialManager.isTrialLocked() && run {
                JoltHelpers.JoltConfigValues.getBoolean("limit_users_after_trial")
            }
        ) {
            activity.showProDialog(R.string.cant_change_answering_style, null)
        } else {
            try {

                // Names are compared with localized strings, so a name that matches no branch
                // keeps this fallback. For example, a Samsung row gives AS_SAMSUNG and an unknown
                // name gives AS_DEFAULT.
                var event = "AS_DEFAULT"

                when (style.name) {
                    activity.getString(R.string.answer_style_default) -> {
                        event = "AS_DEFAULT"
                    }

                    activity.getString(R.string.answer_style_iphone) -> {
                        event = "AS_IPHONE"
                    }

                    activity.getString(R.string.answer_style_google) -> {
                        event = "AS_GOOGLE_L"
                    }

                    activity.getString(R.string.answer_style_asus) -> {
                        event = "AS_ASUS"
                    }

                    activity.getString(R.string.answer_style_samsung) -> {
                        event = "AS_SAMSUNG"
                    }

                    activity.getString(R.string.answer_style_swipe_up) -> {
                        event = "AS_SWIPE"
                    }

                    activity.getString(R.string.answer_style_simple_you) -> {
                        event = "AS_SIMPLE_YOU"
                    }

                    activity.getString(R.string.answer_style_huawei) -> {
                        event = "AS_HUAWEI"
                    }

                    activity.getString(R.string.answer_style_aura) -> {
                        event = "AS_AURA"
                    }

                    activity.getString(R.string.answer_style_glide) -> {
                        event = "AS_GLIDE"
                    }

                    activity.getString(R.string.material_3) -> {
                        event = "AS_MATERIAL_3"
                    }
                }

                // With no application instance the choice is not stored, but the analytics events
                // below are still sent.
                AppClass.instance?.let {
                    val editor = ViewUtils.getPreferences(it).edit()
                    editor?.putString("ans_style", event)?.apply()
                }

                ViewUtils.trackEvent(AnalyticsEvent("ANS_STYLE_UPDATED", 1))

                ViewUtils.trackEvent(AnalyticsEvent(event, 1))

                activity.showAnswerStyleFragment()
                // Rebinds every row from position 0 through styles.size minus one, for example 0
                // to 10 for eleven styles.
                activity.adapter?.notifyItemRangeChanged(0, styles.size, null)

                val analyticsItem =
                    JoltHelpers.JoltConfigValues.getString("uq_answer_style_updated");
                activity.showFullScreenAd(analyticsItem, "FS_AD_CUSTOMIZATION_SCREEN")

            } catch (e: Exception) {
                // A failure after the preference write leaves the new style saved even though the
                // toast reports an error.
                e.printStackTrace()
                ViewUtils.showToast(activity, activity.getString(R.string.something_went_wrong))
            }
        }
    }

}
