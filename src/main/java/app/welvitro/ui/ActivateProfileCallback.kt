/*
 * Builds the dialog callback for activating a profile. It starts activateProfileJob on the IO
 * dispatcher and then shows a full-screen ad right away, without waiting for activation to finish.
 */
package app.welvitro.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import ads3.FullScreenAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val ActivateProfileCallback: (ManageProfileActivity, Profile) -> (DialogInterface) -> Unit = { context, profile ->
        { _ ->
            context.lifecycleScope.launch(Dispatchers.IO) {
                activateProfileJob(profile, context)
            }
            val interstitialAd = FullScreenAdManager.interstitialAd
            // The first argument is the config string stored under uq_profile_activated.
            context.showFullScreenAd(JoltHelpers.JoltConfigValues.getString("uq_profile_activated"), "FS_AD_CUSTOMIZATION_SCREEN")
        }
    }
