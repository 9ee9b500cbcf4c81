package app.dialer.groupactions

import app.ui.fragment.AnalyticsEvent
import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import app.util.CallPreferences
import utils.ViewUtils
import app.ui.sheets.AssignPickerFragment

class ActionClickListener(
  private val target: Any,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(p0: View?) {
    when (kind) {
      0 -> {
        val detail = target as GroupDetailFragment
        detail.handleBackPress()
      }
      // 1: AudioRouteActivity's tap-outside-to-close now lives in AudioRouteActivity (an inline listener).
      // 2: AnswerFragment's remind-me branch now lives in AnswerFragment (an inline listener).
      else -> {
        val picker = target as AssignPickerFragment
        if (CallPreferences.useLegacyVideoPicker(picker.requireContext())) {
          ViewUtils.runInBackground(AnalyticsEvent("VIDEO_PICKER_OPENED", 1))
          val intent = Intent("android.intent.action.PICK")
          intent.setType("video/*")
          intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
          try {
            picker.startActivityForResult(intent, 1)
          } catch (e: Exception) {
            val activity = picker.activity
            if (activity != null) {
              ViewUtils.showToast(activity, picker.getString(R.string.no_app_cound))
            }
          }
        } else {
          val launcher = picker.pickVideoLauncher
          val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
          launcher.launch(request)
        }
      }
    }
  }
}
