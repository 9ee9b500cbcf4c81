/*
 * Handles the SIM-info switch: a user press logs an analytics event named with isChecked, writes
 * the inverted SIM-info state to SHOW_SIM_INFO, refreshes the preview and requests an ad.
 */
package app.layout

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

internal class SimInfoToggleListener(private val activity: LayoutActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!compoundButton.isPressed) return
        ViewUtils.logEvent(AnalyticsEvent("SIM_INFO_$isChecked", 1))
        val preference = activity.preference()
        // Current state comes from isSimInfoEnabled rather than from a direct read of
        // SHOW_SIM_INFO as in the other toggles.
        val showSimInfo = !activity.preference().isSimInfoEnabled()
        val editor = preference.inner.edit()
        editor.putBoolean("SHOW_SIM_INFO", showSimInfo)
        editor.commit()
        editor.apply()
        activity.refreshPreview()

        activity.showAd(JoltConfigValues.getString("uq_sim_info_toggle"), "FS_AD_CUSTOMIZATION_SCREEN")
    }
}
