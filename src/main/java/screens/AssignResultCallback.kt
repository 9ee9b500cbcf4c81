package screens

import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts

// A saved assignment is listed first (newest first): the list scrolls back to the top.
class AssignResultCallback(private val activity: ViewAllAssignedContacts, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.binding.list.scrollToPosition(0)
    }
}
