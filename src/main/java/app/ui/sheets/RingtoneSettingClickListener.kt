package app.ui.sheets

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View

// The assign sheet's ringtone row opens the system ringtone picker at the current choice.
class RingtoneSettingClickListener(private val picker: AssignPickerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, picker.contactName)
        picker.assignedContact.ringingMediaPath.takeIf { it.isNotEmpty() }
            ?.let { intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(it)) }
        picker.pickRingtoneLauncher.launch(intent)
    }
}
