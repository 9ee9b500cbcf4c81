package results

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.karumi.dexter.Dexter
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContactsPickerListener

// The picked contact is read (after asking for the contacts permission) and offered for assignment
// (CallbackDispatcher's kind 2).
class ContactPickerResultCallback(private val activity: ViewAllAssignedContacts, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(ViewAllAssignedContactsPickerListener(result, activity))
            .onSameThread()
            .check()
    }
}
