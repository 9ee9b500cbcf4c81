/*
 * Saves the call buttons "more" switch, reapplies the button style and requests a full-screen ad.
 */
package app.settings

import android.widget.CompoundButton
import app.util.CallPreferences
import ads3.FullScreenAdManager
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption

class CallButtonsOptionListener(private val option: CallButtonsOption)


    : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, value: Boolean) {
            // isPressed is true only while the user touches the switch, so changing the checked
            // state in code saves nothing and requests no ad.
            if (buttonView.isPressed) {
                CallPreferences.setMoreEnabled(option, value)
                option.applyCallButtonStyle()
                option.showFullScreenAd(
                    FullScreenAdManager.FullScreenAdHelper.getCallButtonOptionsKey(),
                    "FS_AD_CUSTOMIZATION_SCREEN",
                )
            }
        }
    }
