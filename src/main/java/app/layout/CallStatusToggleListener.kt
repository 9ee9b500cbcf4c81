/*
 * Handles the call-status switch: a user press logs an analytics event, flips the stored SHOW_CS
 * flag, refreshes the activity's preview and then asks the activity for an ad.
 */
package app.layout

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

internal class CallStatusToggleListener(private val activity: LayoutActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Changes made while the button is not pressed, such as those set from code, are ignored.
        if (!compoundButton.isPressed) return
        ViewUtils.logEvent(AnalyticsEvent("CALL_STATUS_$isChecked", 1))
        val preference = activity.preference()
        val showCallStatus = !activity.preference().inner.getBoolean("SHOW_CS", true)
        val editor = preference.inner.edit()
        editor.putBoolean("SHOW_CS", showCallStatus)
        editor.commit()
        editor.apply()
        activity.refreshPreview()

        activity.showAd(JoltConfigValues.getString("uq_call_status_toggle"), "FS_AD_CUSTOMIZATION_SCREEN")
    }
}
