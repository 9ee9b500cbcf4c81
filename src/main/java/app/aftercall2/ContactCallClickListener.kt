/*
 * Click handler that opens the contact through ContactCallHelper, using its contactId and the
 * fragment's activity. When the contact is null, a click does nothing.
 */
package app.aftercall2

import android.content.Context
import android.view.View
import calls.ContactCallHelper
import com.zenvovo.phoneapp.modules.dialer.models.Contact

class ContactCallClickListener(
    private val contact: Contact?,
    private val fragment: VoicemailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        contact?.let { safeContact ->
            val context: Context = fragment.requireContext()
            // requireActivity throws if the fragment is detached when the click arrives.
            ContactCallHelper.openContact(safeContact.contactId, fragment.requireActivity())
        }
    }
}
