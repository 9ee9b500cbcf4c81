package bindings

import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_ringtone_setting (the ringing kinds with their choices, dual-SIM row, test, save).
class ActivityRingtoneSettingBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val issueStub: ViewStub,
    val systemRingtone: RadioButton,
    val selectSystemRingtone: LinearLayout,
    val systemRingtoneSelected: TextView,
    val customRingtone: RadioButton,
    val selectCustomRingtone: LinearLayout,
    val categoryText: TextView,
    val categorySelected: ImageView,
    val videoSound: RadioButton,
    val manageDualSimRingtones: TextView,
    val testRingtone: MaterialButton,
    val saveRingtone: MaterialButton,
    val adViewContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRingtoneSettingBinding {
            val root = inflater.inflate(R.layout.activity_ringtone_setting, null, false) as LinearLayout
            return ActivityRingtoneSettingBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.issueStub), root.findViewById(R.id.systemRingtone),
                root.findViewById(R.id.selectSystemRingtone), root.findViewById(R.id.systemRingtoneSelected),
                root.findViewById(R.id.customRingtone), root.findViewById(R.id.selectCustomRingtone),
                root.findViewById(R.id.categoryText), root.findViewById(R.id.categorySelected),
                root.findViewById(R.id.videoSound), root.findViewById(R.id.manageDualSimRingtones),
                root.findViewById(R.id.testRingtone), root.findViewById(R.id.saveRingtone),
                root.findViewById(R.id.adViewContainer))
        }
    }
}
