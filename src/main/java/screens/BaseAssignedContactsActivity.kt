package screens

import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts
import ui.base.BaseActivity

// The role of Hilt's generated Hilt_ViewAllAssignedContacts: the screen's @Inject fields from its component.
abstract class BaseAssignedContactsActivity : BaseActivity() {
    private var assignedInjected = false

    override fun inject() {
        if (!assignedInjected) {
            assignedInjected = true
            (generatedComponent() as ViewAllAssignedContactsInjector).injectViewAllAssignedContacts(this as ViewAllAssignedContacts)
        }
    }
}

interface ViewAllAssignedContactsInjector {
    fun injectViewAllAssignedContacts(activity: ViewAllAssignedContacts)
}
