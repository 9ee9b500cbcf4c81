package screens

import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground

// A saved assignment of AssignContactsBackground is listed first (newest first): the list scrolls back to the top.
class PickerDoneCallback(private val activity: AssignContactsBackground) : () -> Unit {
    override fun invoke() {
        activity.binding.assignedList.scrollToPosition(0)
    }
}
