/*
 * When invoked with a dialog, flips the background-enabled preference and logs the new state. It
 * then asks the activity to show a full-screen ad, using a remote config value and a placement
 * name.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.ui.fragment.AnalyticsEvent
import ads3.FullScreenAdManager

class CustomizeBackgroundToggle(val activity : CustomizeCallScreenPage) : (Any?) -> Any {
    override fun invoke(dialog: Any?): Any {
        dialog as DialogInterface
        // The new value is the inverse of the stored one. For example, stored true writes false
        // and logs CUSTOMIZE_BACKGROUND_false.
        val newValue = !activity.prefs().isBackgroundEnabled()
        utils.ViewUtils.logEvent(AnalyticsEvent("CUSTOMIZE_BACKGROUND_$newValue", 1))
        val editor = activity.prefs().inner.edit()
        editor.putBoolean("BACKGROUND_ENABLED", newValue)
        editor.commit()
        editor.apply()

        // Show the full screen ad
        activity.adManager()
        val interstitialAd: InterstitialAd? = FullScreenAdManager.interstitialAd
        activity.showFullScreenAd(JoltHelpers.JoltConfigValues.getString("uq_background_enabled"), "FS_AD_CUSTOMIZATION_SCREEN")
        // Unit is returned to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
