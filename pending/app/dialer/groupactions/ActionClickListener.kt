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
      // else: AssignPickerFragment's video row now lives in AssignPickerFragment (an inline listener).
    }
  }
}
