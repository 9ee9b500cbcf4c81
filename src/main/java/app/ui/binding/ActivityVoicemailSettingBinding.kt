package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_voicemail_setting (the after-call options: which after-call screen shows).
class ActivityVoicemailSettingBinding(
    private val root: LinearLayout,
    val toolbarBinding: ToolbarBinding,
    val switchVoicemail: SwitchCompat,
    val switchCallSummary: SwitchCompat
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityVoicemailSettingBinding {
            val root = inflater.inflate(R.layout.activity_voicemail_setting, null, false) as LinearLayout
            return ActivityVoicemailSettingBinding(root, ToolbarBinding.bind(root.findViewById(R.id.toolbar_layout)),
                root.findViewById(R.id.switchVoicemail), root.findViewById(R.id.switchCallSummary))
        }
    }
}
