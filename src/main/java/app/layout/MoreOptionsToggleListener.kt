/*
 * Handles the more-options switch in the same order as the other toggles: log the press, flip
 * SHOW_MORE_IN_LAYOUT, refresh the preview, request an ad.
 */
package app.layout

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

internal class MoreOptionsToggleListener(private val activity: LayoutActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!compoundButton.isPressed) return
        ViewUtils.logEvent(AnalyticsEvent("MORE_OP_LAYOUT_$isChecked", 1))
        val preference = activity.preference()
        // The new value inverts the stored one rather than copying isChecked; a missing key reads
        // as true, so the first press stores false.
        val showMoreOptions = !activity.preference().inner.getBoolean("SHOW_MORE_IN_LAYOUT", true)
        val editor = preference.inner.edit()
        editor.putBoolean("SHOW_MORE_IN_LAYOUT", showMoreOptions)
        editor.commit()
        editor.apply()
        activity.refreshPreview()

        activity.showAd(JoltConfigValues.getString("uq_more_options_toggle"), "FS_AD_CUSTOMIZATION_SCREEN")
    }
}
