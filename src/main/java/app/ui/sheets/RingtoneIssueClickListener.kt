package app.ui.sheets

import android.content.Intent
import android.view.View
import app.ui.binding.AssignPickerBinding
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity

// The system ringer can't ring video sound, custom audio or group ringtones: the issue row opens the app-ringer choice.
class RingtoneIssueClickListener(private val picker: AssignPickerFragment, private val ui: AssignPickerBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        picker.startActivity(Intent(picker.requireContext(), AppRingerActivity::class.java))
    }
}
