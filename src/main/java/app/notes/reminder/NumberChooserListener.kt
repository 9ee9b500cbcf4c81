package app.notes.reminder

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// Adds the contact to the note with the number picked from its list.
internal class NumberChooserListener(
    private val activity: NotesActivity,
    private val contact: Contact,
    private val numbers: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.addContactCall(contact, numbers[which])
    }
}
