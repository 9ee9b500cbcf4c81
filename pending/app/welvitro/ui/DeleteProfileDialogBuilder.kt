package app.welvitro.ui

import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import kotlinx.coroutines.launch

val DeleteProfileDialogBuilder =
    Function2<ManageProfileActivity, Profile, lf.b_2.() -> Unit> { activity, profile ->
        {
            q(activity.getString(R.string.delete_profile))
            a.f = activity.getString(R.string.delete_desc, profile.name)
            n(activity.getString(R.string.delete)) { _, _ ->
                activity.lifecycleScope.launch(hv.z0_2.b) {
                    deleteProfileJob(profile, activity)
                }
            }
            setCancelButton(activity.getString(R.string.cancel))
        }
    }
