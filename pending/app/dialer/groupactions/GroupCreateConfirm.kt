/*
 * Positive-button handler of the create-group dialog. When the name field has text, it starts a
 * background ContactsLoadTask whose result goes to a GoogleContactsImporter carrying the typed
 * name and a new empty account list.
 */
package app.dialer.groupactions

import app.data.model.ContactSource
import app.databinding.CreateGroupBinding
import app.ui.callbacks.ContactsLoadTask
import utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GroupCreateConfirm(
    val binding: CreateGroupBinding,
    val fragment: GroupsFragment
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val input = binding.nameInput as TextInputEditText
        // An empty name does nothing, and the user gets no message.
        if (ViewUtils.textOf(input).isNotEmpty()){
            val name = ViewUtils.textOf(input)
            val googleAccountsList: ArrayList<ContactSource> = ArrayList()
            val contactsHelper = fragment.getContactsHelper()
            // Loads the contact sources in the background and hands them to GoogleContactsImporter
            ViewUtils.runInBackground(ContactsLoadTask(GoogleContactsImporter(googleAccountsList, fragment, name), contactsHelper))
        }
        return Unit
    }
}
