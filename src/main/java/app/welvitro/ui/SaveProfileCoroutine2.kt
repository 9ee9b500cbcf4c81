/*
 * Saves a profile, then on the main thread shows a confirmation toast and closes the edit screen.
 */
package app.welvitro.ui

import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ProfileSaver

class SaveProfileCoroutine2(val profile: Profile, val activity: EditProfileActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The save runs on whatever dispatcher the caller launched this with; the toast and finish
        // happen only after it returns.
        ProfileSaver().saveProfile(profile, activity, false)

        val mainLifecycle = activity.lifecycleScope

        // Toast and finish touch the UI, so they are posted to the main dispatcher in the
        // activity's lifecycle scope.
        mainLifecycle.launch(Dispatchers.Main) {
            ViewUtils.showToast(
                activity,
                activity.getString(R.string.profile_saved)
            )
            activity.finish()
        }

    }
}
