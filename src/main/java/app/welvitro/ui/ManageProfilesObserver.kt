package app.welvitro.ui

import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import utils.ViewUtils

// The saved profiles into the manage-calls screen's grid; the empty picture shows when there is none.
class ManageProfilesObserver(private val activity: ManageProfileActivity) : Observer<List<Profile>> {
    override fun onChanged(value: List<Profile>) {
        activity.adapter?.submitList(value)
        ViewUtils.setVisible(activity.ui.iconImage, value.isEmpty())
    }
}
