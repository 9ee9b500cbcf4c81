/*
 * Applies a chosen call button style unless the trial lock blocks it. The lock holds only when
 * TrialManager reports a locked trial and the remote flag limit_users_after_trial is true, and
 * then a pro dialog opens instead. Otherwise the style is logged, saved under call_button_style
 * and applied. The list is then redrawn and a full-screen ad is requested.
 */
package app.settings

import androidx.core.content.edit
import ads3.FullScreenAdManager
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.logEvent
import app.backup2.TrialManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallButtonStyle
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import java.util.ArrayList

class StyleSelectionHandler(private val option: CallButtonsOption, private val contactList: ArrayList<*>)


    : Function2<CallButtonStyle, Int, Unit> {
        override fun invoke(style: CallButtonStyle, item: Int) {
            // The remote flag is read only when the trial is locked, so an unlocked trial always
            // allows the change.
            val isLocked =
                if (TrialManager.isTrialLocked()) {
                    JoltHelpers.JoltConfigValues.getBoolean("limit_users_after_trial")
                } else {
                    false
                }
            if (isLocked) {
                option.showProDialog(R.string.cant_change_answering_style, null)

            } else {
                try {
                    logEvent(AnalyticsEvent("CALL_BTN_${style.name}", 1))
                    val str = style.name
                    val settings = option.settings
                    val PREF_CALL_BUTTON_STYLE  = "call_button_style"
                    // The style is saved before applyCallButtonStyle, so the apply step reads the
                    // newly chosen name.
                    settings.inner.edit {
                        putString(PREF_CALL_BUTTON_STYLE, str)
                        commit()
                    }
                    option.applyCallButtonStyle()
                    val adapter = option.adapter
                    // Rows 0 to contactList.size - 1 are redrawn so each shows the new style. A
                    // null adapter is skipped without error.
                    adapter?.notifyItemRangeChanged(0, contactList.size)
                    option.showFullScreenAd(
                        FullScreenAdManager.FullScreenAdHelper.getCallButtonOptionsKey(),
                        "FS_AD_CUSTOMIZATION_SCREEN",
                    )
                } catch (recover1: Exception) {
                    ViewUtils.showToast(option, option.getString(R.string.something_went_wrong))
                }
            }
        }
    }
