package app.callbacks

import app.backup2.PreferenceWriter
import ui.base.BaseActivity
import app.extensions.logEvent
import app.extensions.showToast
import app.ui.fragment.AnalyticsEvent
import app.util.CallPreferences
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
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

            else -> {
                val activity = owner as ContactAvatarActivity
                val type = p1 as String
                logEvent(AnalyticsEvent("CONTACT_AVT_${type}", 1))
                val preferences = CallPreferences.getPreferences(activity)
                if (preferences != null) {
                    PreferenceWriter.putString(preferences, "contact_avatar", type)
                }
                activity.binding.recyclerView.adapter = activity.adapterLazy.value
                activity.cycleIndex = 0
                activity.refreshAvatarPreviews()
                activity.showAd(
                    JoltHelpers.getConfigValue("uq_contact_avatar"),
                    "FS_AD_PERSONALIZE_SCREEN"
                )
                Unit
            }
        }
    }
}
