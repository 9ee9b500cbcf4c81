package screens

import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import utils.setVisible

// AssignContactsBackground's contacts with their own background: listed (or the empty state), and the preview
// starts again with them.
class ContactsUpdateCallback(private val activity: AssignContactsBackground) : Observer<List<AssignedContacts>> {
    override fun onChanged(value: List<AssignedContacts>) {
        activity.adapter.submitList(value)
        activity.binding.emptyState.root.setVisible(value.isEmpty())
        activity.scheduleNext(immediate = true)
    }
}
