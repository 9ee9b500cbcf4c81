package dialer

import androidx.fragment.app.FragmentActivity
import app.aftercall2.CallNumberChooser
import app.aftercall2.ContactRemovalAction
import app.aftercall2.CopyNumberAction
import app.aftercall2.ShareContactAction
import calls.ContactCallHelper
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment
import com.zenvovo.phoneapp.modules.dialer.models.Contact

// The menu of a favourite contact (long press): call (choosing among its numbers), copy the number, share the
// contact, remove it from the favourites.
class FavouritePopupMenuBuilder(
    val colorText: Int,
    val colorAccent: Int,
    val activity: FragmentActivity,
    val fragment: FavouritesFragment,
    val contact: Contact
) : (MaterialPopupMenuBuilder) -> Unit {
    override fun invoke(menu: MaterialPopupMenuBuilder) {
        menu.section {
            item {
                label = fragment.getString(R.string.call)
                labelColor = colorText
                iconColor = colorAccent
                callback = {
                    val numbers = contact.phoneNumbers
                    if (numbers.size > 1) CallNumberChooser(fragment, contact).invoke()
                    else numbers.firstOrNull()?.let { ContactCallHelper.callNumber(activity, it.number) }
                }
            }
            item {
                label = fragment.getString(R.string.copy_number)
                labelColor = colorText
                iconColor = colorAccent
                callback = { CopyNumberAction(fragment, contact).invoke() }
            }
            item {
                label = fragment.getString(R.string.share)
                labelColor = colorText
                iconColor = colorAccent
                callback = { ShareContactAction(fragment, contact).invoke() }
            }
            item {
                label = fragment.getString(R.string.remove_from_favourites)
                labelColor = colorText
                iconColor = colorAccent
                callback = ContactRemovalAction(fragment, contact)
            }
        }
    }
}
