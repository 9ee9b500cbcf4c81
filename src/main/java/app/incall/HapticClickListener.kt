/*
 * Ends the current call through the fragment's CallActionsPresenter, first giving a virtual-key
 * haptic tap when haptics are enabled in settings.
 */
package app.incall

import android.view.HapticFeedbackConstants
import android.view.View

internal class HapticClickListener(private val fragment: CallActionsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.settings.isHapticEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        (fragment.presenter as CallActionsPresenter).endCall()
    }
}
