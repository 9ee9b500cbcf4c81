/*
 * Starts a ContactsTask for a contact detail screen, using the list passed to invoke. The when
 * holds only an else branch, so kind has no effect. The list's element type is not checked,
 * because of the ArrayList<*> cast.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection


import app.dialer.listeners.ContactsTask
import app.helpers.runTask
import app.pexels.picker.ActivityActions
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity

class ContactListConsumer(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val activity = first as ContactDetailActivity
                val actions = second as ActivityActions
                val result = p1 as ArrayList<*>
                runTask(ContactsTask(activity, result, actions))
            }
        }
    }
}
