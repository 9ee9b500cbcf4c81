/*
 * Handles the work-info switch: a user press logs WORK_INFO_true or WORK_INFO_false, flips the
 * stored SHOW_WORK_INFO flag, refreshes the preview and requests an ad.
 */
package app.layout

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

internal class WorkInfoToggleListener(private val activity: LayoutActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Only touch-driven changes count; state set while unpressed is skipped.
        if (!compoundButton.isPressed) return
        ViewUtils.logEvent(AnalyticsEvent("WORK_INFO_$isChecked", 1))
        val preference = activity.preference()
        // Defaults to true when unset, so an untouched flag becomes false.
        val showWorkInfo = !activity.preference().inner.getBoolean("SHOW_WORK_INFO", true)
        val editor = preference.inner.edit()
        editor.putBoolean("SHOW_WORK_INFO", showWorkInfo)
        editor.commit()
        editor.apply()
        activity.refreshPreview()

        activity.showAd(JoltConfigValues.getString("uq_work_info_toggle"), "FS_AD_CUSTOMIZATION_SCREEN")
    }
}
