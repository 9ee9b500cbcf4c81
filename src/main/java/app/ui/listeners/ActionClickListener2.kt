/*
 * Logs AUDIO_PICKER_OPENED and opens a system picker for audio files from the ringtone settings
 * screen.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import ui.base.BaseActivity

class ActionClickListener2(
    private val target: BaseActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The only branch is else, so every mode takes this path, and the target must be a
        // RingtoneSettingActivity.
        when (mode) {
            else -> {
                val activity = target as RingtoneSettingActivity
                ViewUtils.logEvent(AnalyticsEvent("AUDIO_PICKER_OPENED", 1))
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "audio/*"
                try {
                    activity.startActivityForResult(intent, 2)
                } catch (e: Exception) {
                    ViewUtils.showToast(activity, activity.getString(R.string.no_app_cound))
                }
            }
        }
    }

}
