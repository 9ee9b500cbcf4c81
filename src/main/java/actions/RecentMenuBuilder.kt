package actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.fragments.actions.UnblockConfirmOrSubmitAction
import app.fragments.actions.UnblockDialogAction
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import models.RecentCall
import unnamed.MainThreadAltClickListener

// The entries of a recents row's menu and what each does: call back, message, copy the number, block or unblock,
// remove from recents (to the recently-deleted store), the number's call history and add to contacts (or, for a
// saved contact, view it).
// [textColor] and [containerColor] colour the popup.
class RecentMenuBuilder(
    val textColor: Int,
    val containerColor: Int,
    val activity: Activity,
    val fragment: RecentTabFragment,
    val call: RecentCall
) {
    class Entry(val title: String, val action: () -> Unit)

    fun entries(): List<Entry> {
        val entries = ArrayList<Entry>()
        entries += Entry(activity.getString(R.string.call_back)) { RecentTabFragment.placeRecentCall(fragment, call) }
        entries += Entry(activity.getString(R.string.send_message)) { ContactCallHelper.sendMessage(activity, call.number) }
        entries += Entry(activity.getString(R.string.copy_number)) { copyNumber() }
        entries += Entry(activity.getString(if (call.isBlocked) R.string.unblock else R.string.menu_block)) { blockOrUnblock() }
        entries += Entry(activity.getString(R.string.remove_from_recents)) { fragment.viewModel.removeFromRecent(call) }
        if (call.contactId == -1 || call.contactId == -404) {
            entries += Entry(activity.getString(R.string.add_to_contacts)) { fragment.showContactOptions(call.number) }
        } else {
            entries += Entry(activity.getString(R.string.view_contact)) { ContactCallHelper.openContact(call.contactId, activity) }
        }
        return entries
    }

    private fun copyNumber() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(call.number, call.number))
        Toast.makeText(activity, R.string.number_copied, Toast.LENGTH_SHORT).show()
    }

    // Blocked numbers get an unblock prompt, all others a block prompt
    // (the kind-0 branch of app.fragments.actions.BlockNumberDialogAction, which waits in pending/)
    private fun blockOrUnblock() {
        if (fragment.activity == null) return
        if (call.isBlocked) {
            val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded)
            builder.setCancelable(false)
            UnblockDialogAction(fragment, call).invoke(builder)
            builder.create().show()
        } else {
            MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded).setCancelable(false)
                .setTitle(fragment.getString(R.string.block_number))
                .setPositiveButton(fragment.getString(R.string.menu_block), MainThreadAltClickListener(
                    UnblockConfirmOrSubmitAction(0, fragment, call)
                )).setNegativeButton(fragment.getString(R.string.cancel), null).create().show()
        }
    }
}
