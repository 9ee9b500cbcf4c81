package app.welvitro.ui

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import profile.BaseProfileActivity
import profile2.ProfileScheduler
import utils.ViewUtils
import utils.formatDateTimeUpper

// The active profile's card on the manage-calls screen: its name, what it does and until when; hidden when none runs.
class ProfileUpdateCallback(private val activity: ManageProfileActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val profile = value as Profile?
        activity.ringerProfile = profile
        ViewUtils.setVisible(activity.ui.card, profile != null)
        if (profile != null) {
            activity.ui.valueText.text = profile.name
            activity.ui.hintText.text = ProfileScheduler.getProfileLabel(activity, profile)
            activity.ui.detailText.text = if (profile.time == BaseProfileActivity.NEVER_END_MS) activity.getString(R.string.until_turned_off)
                else activity.getString(R.string.till) + " " + activity.formatDateTimeUpper(profile.time)
        }
        activity.refreshIssues()
    }
}
