package app.aftercall2

import app.dialer.viewmodel.DialerViewModel
import app.fragments.actions.ClipboardOrPermissionAction
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

class ContactRemovalAction(
    val fragment: FavouritesFragment,
    val contact: Contact
) : ()-> Unit{

    override fun invoke() {
        val dbHelper = fragment.contactsHelper
        val contactList = arrayListOf(contact)
        val taskAction = ClipboardOrPermissionAction(
            1,
            dbHelper,
            contactList
        )

        ViewUtils.runInBackground(taskAction)
        val viewModel: DialerViewModel = fragment.viewModel.value
        viewModel.refreshFavourites()
    }
}
