package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity

// The ringtone screen's trimmed audio (ActAudioTrimmer's "trimmed_video_path") becomes its custom ringtone.
class TrimVideoResultListener(private val activity: RingtoneSettingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val path = result.data?.getStringExtra("trimmed_video_path")
        if (result.resultCode != Activity.RESULT_OK || path == null) return
        activity.ringingType = "RINGING_TYPE_AUDIO"
        activity.ringtonePath = path
        activity.syncRingingTypeRadios()
        activity.updateSelectionViews()
    }
}
