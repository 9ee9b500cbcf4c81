/*
 * Saves the call button vibration switch, plays a short sample vibration when it is turned on, and
 * requests a full-screen ad.
 */
package app.settings

import android.os.Build
import android.widget.CompoundButton
import androidx.core.content.edit
import ads3.FullScreenAdManager
import calls.ContactCallHelper
import android.os.VibrationEffect
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption

class VibrationToggleListener(private val option: CallButtonsOption)


    : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, value: Boolean) {
            // isPressed is true only for the user's touch, so changing the checked state in code
            // does not save, vibrate or request an ad.
            if (buttonView.isPressed) {
                option.settings.inner.edit {
                    putBoolean("BUTTON_VIBRATION", value)
                    apply()
                }
                // Turning vibration off saves the value and requests the ad, but plays nothing.
                if (value) {
                    // API 29 and up use the predefined tick effect. API 26 to 28 use a 5 ms
                    // one-shot at default amplitude, and older versions use the deprecated 5 ms
                    // vibrate.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (Build.VERSION.SDK_INT >= 29)
                            // If getVibrator returns null, no vibration plays and the ad request
                            // below still runs.
                            ContactCallHelper.getVibrator(option)?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                        else
                            ContactCallHelper.getVibrator(option)?.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        @Suppress("DEPRECATION")
                        ContactCallHelper.getVibrator(option)?.vibrate(5)
                    }
                }
                option.showFullScreenAd(
                    FullScreenAdManager.FullScreenAdHelper.getCallButtonOptionsKey(),
                    "FS_AD_CUSTOMIZATION_SCREEN",
                )
            }
        }
    }
