package app.ui.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreen

// The customize hub's ringtone screen answered (RINGING_TYPE, RINGTONE_PATH): saved in the all-calls set-up, which
// rings every caller without one of their own.
class ResultListener(private val fragment: CustomizeCallScreen) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val config = CallScreenHelper.loadCallConfig()
        config.ringingType = data.getStringExtra("RINGING_TYPE") ?: return
        config.ringingMediaPath = data.getStringExtra("RINGTONE_PATH").orEmpty()
        CallScreenHelper.saveCallConfig(config, notify = false, forceWipe = false)
    }
}
