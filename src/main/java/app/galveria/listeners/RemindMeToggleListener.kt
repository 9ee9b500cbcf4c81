/*
 * Saves the remind-me switch state when the user flips it, refreshes the answer style screen, and
 * then requests a full-screen ad keyed by a remote config string.
 */
package app.galveria.listeners

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.galveRia.GalveRiaNew
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

class RemindMeToggleListener(private val activity: GalveRiaNew) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is false for calls to setChecked from code, so restoring the switch state does
        // not rewrite settings or request an ad.
        if (buttonView.isPressed) {
            val editor = activity.settings.inner.edit()
            editor.putBoolean("show_remind_me_button", isChecked)
            editor.commit()
            editor.apply()

            activity.showAnswerStyleFragment()

            val analyticsItem =
                JoltHelpers.JoltConfigValues.getString("uq_answer_style_remind_me_toggle");
            activity.showFullScreenAd(analyticsItem, "FS_AD_CUSTOMIZATION_SCREEN")
        }
    }

}
