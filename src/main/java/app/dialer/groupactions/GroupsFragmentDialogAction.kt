/*
 * Confirms and deletes a contact group, naming its title in the message. On confirm, the group's
 * row in ContactsContract.Groups is deleted by id on a background thread. ContactsLoader then runs
 * again so the fragment's viewModel receives fresh results.
 */
package app.dialer.groupactions

import android.provider.ContactsContract
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import models.SortableContact
import utils.ViewUtils
import utils.runTask
import app.ui.callbacks.ContactsLoader

class GroupsFragmentDialogAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val context = fragment.requireContext()
    // the confirmation of GroupDialogContent (kind 0): deleting the group keeps its contacts
    val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
    builder.setCancelable(false)
    builder.setTitle(fragment.getString(R.string.delete_group))
    builder.setMessage(fragment.getString(R.string.delete_group_message, group.title))
    builder.setPositiveButton(fragment.getString(R.string.delete)) { _, _ ->
      val appContext = context.applicationContext
      // A group with a null id just closes the dialog, with no delete and no reload.
      val id = group.id ?: return@setPositiveButton
      ViewUtils.runInBackground {
        try {
          // The selection matches exactly one _ID, and CALLER_IS_SYNCADAPTER=false makes the
          // provider treat this as an ordinary app request rather than a sync adapter's.
          appContext.contentResolver.delete(
            ContactsContract.Groups.CONTENT_URI.buildUpon()
              .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "false").build(),
            "${ContactsContract.Groups._ID} = ?", arrayOf(id.toString())
          )
        } catch (e: Exception) {
          // A failure is only logged, and the reload below still runs, so the list refreshes
          // either way.
          e.printStackTrace()
        }
        runTask(ContactsLoader(fragment.contactsHelper, fragment.viewModel::onResult))
      }
    }
    builder.setNegativeButton(fragment.getString(R.string.cancel), null)
    builder.create().show()
  }
}
