/*
 * Saves the banner full-screen toggle to preferences and logs an analytics event carrying the new
 * value. This happens only for changes the user makes by pressing the switch.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.DisplayIncomingCallAsActivity
import app.ui.fragment.AnalyticsEvent

/**
 * Listener for DisplayIncomingCallAsActivity that implements
 * CompoundButton.OnCheckedChangeListener
 * - Stores show_full_screen_after_answering_from_banner toggle changes
 */
class BannerFullScreenCheckListener(
    val activity: DisplayIncomingCallAsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // isPressed filters out programmatic setChecked calls, such as restoring the saved state,
        // so those neither log nor write.
        if (button.isPressed) {
            val newValue = checked
            // For example, checking the switch logs BANNER_FULLSCREEN_true.
            utils.ViewUtils.logEvent(AnalyticsEvent("BANNER_FULLSCREEN_$newValue", 1))
            val editor = activity.prefs().inner.edit()
            editor.putBoolean("show_full_screen_after_answering_from_banner", newValue)
            editor.commit()
            editor.apply()
        }
    }
}
