/*
 * Confirms the ringtone choice on RingtoneSettingActivity. The action value is ignored: every
 * click casts the target to that activity, validates the selection and returns it as the activity
 * result before finishing.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import utils.ViewUtils
import ui.base.BaseActivity

class ClickActionListener(
    val target: BaseActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            else -> {
                (target as RingtoneSettingActivity).apply {
                    // Only audio mode requires a non-empty path. System and video types pass
                    // through even when ringtonePath is empty.
                    if (ringingType == "RINGING_TYPE_AUDIO" && ringtonePath.isEmpty()) {
                        ViewUtils.showToast(this,getString(R.string.select_a_audio_for_custom_ringtone))
                        return@onClick
                    }

                    // The caller reads RINGING_TYPE and RINGTONE_PATH from the RESULT_OK intent.
                    Intent().apply {
                        putExtra("RINGING_TYPE", ringingType)
                        putExtra("RINGTONE_PATH", ringtonePath)
                    }.also { setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
            }
        }
    }
}
