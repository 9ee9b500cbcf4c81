package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import com.zenvovo.phoneapp.modules.dialer.models.Contact

// Deletes the contact from the phone (run in the background) and tells [onResult] on the main thread whether it went
class DeleteContactTask(
    private val onResult: (Boolean) -> Unit,
    private val contactsHelper: ContactsHelper,
    private val contact: Contact
) : () -> Unit {
    override fun invoke() {
        val deleted = contactsHelper.deleteContact(contact)
        Handler(Looper.getMainLooper()).post { onResult(deleted) }
    }
}
