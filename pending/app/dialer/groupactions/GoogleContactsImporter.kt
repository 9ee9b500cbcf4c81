/*
 * Receives the loaded contact sources as its argument and copies each one whose account type
 * contains "google", ignoring case, into googleAccounts with id 0 and the account name passed
 * again as the last field. It then indexes the accounts by position and hands them to
 * GoogleAccountPicker on the UI thread.
 */
package app.dialer.groupactions

import app.data.model.ContactSource
import app.util.IndexedItem
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GoogleContactsImporter(
    val googleAccounts: ArrayList<ContactSource>,
    val fragment: GroupsFragment,
    val input: String
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val list = p1 as ArrayList<ContactSource>
        val googleContactSourceArr: MutableList<ContactSource> = ArrayList()
        list.forEach {
            if (it.accountType.contains("google", true)) googleContactSourceArr.add(it)
        }
        googleContactSourceArr.forEach {
            // Entries are appended to the list the caller supplied, so anything already in it
            // stays ahead of these and shifts their indexes.
            googleAccounts.add(ContactSource(0, it.accountName, it.accountType, it.accountName))
        }
        val googleAccountsIndexed = googleAccounts.mapIndexed { index, googleAccount -> IndexedItem(index, googleAccount.displayName) }
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.runOnUiThread(GoogleAccountPicker(googleAccountsIndexed, fragment, input, googleAccounts))
        return Unit
    }
}
