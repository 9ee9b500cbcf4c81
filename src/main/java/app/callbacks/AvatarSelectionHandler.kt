/*
 * Handles a FullscreenImageViewer callback when kind is 0. The argument, cast to String, is saved
 * as the activity's pendingPath, then the image picker is launched. Any other kind matches no
 * branch of the when, so nothing happens.
 */
package app.callbacks

import app.backup2.PreferenceWriter
import ui.base.BaseActivity
import utils.logEvent
import utils.ViewUtils.showToast
import app.ui.fragment.AnalyticsEvent
import app.util.CallPreferences
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

class AvatarSelectionHandler(
    private val owner: BaseActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val activity = owner as FullscreenImageViewer
                val path = p1 as String
                // The path is stored before the launch, so it stays set even if the launch then
                // throws.
                activity.pendingPath = path
                try {
                    logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKER_FULL_CAT", 1))
                    activity.imagePickerLauncher.launch(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(
                        activity,
                        activity.getString(R.string.contact_picker_error)
                    )
                }
                Unit
            }

            // kind 1 (a tapped avatar style) is app.callbacks.AvatarStyleSelectionHandler in the build
        }
    }
}
