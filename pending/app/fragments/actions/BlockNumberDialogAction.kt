/*
 * Runs one of two deferred UI actions chosen by kind, after casting first and second to the types
 * that branch expects. Kind 0 opens a rounded Material dialog for a recent call that cannot be
 * dismissed by tapping outside. A blocked call gets an unblock prompt that UnblockDialogAction
 * fills in. Any other call gets a block prompt whose positive button runs
 * UnblockConfirmOrSubmitAction to block the number and refresh the recents. Every other kind shows
 * a contact row's options and applies the adapter's card style.
 */
package app.fragments.actions

import app.adapters.CallLogAdapter
import models.RecentCall
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils
import app.ui.binding.ContactListItemBinding
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.R

public class BlockNumberDialogAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val call = first as RecentCall
                val fragment = second as RecentTabFragment
                // Blocked numbers get an unblock prompt, all others a block prompt
                if (call.isBlocked) {
                    // Checking the activity first keeps requireContext from throwing when the
                    // fragment is no longer attached; a detached fragment simply shows nothing.
                    if (fragment.activity != null) {
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded)
                        builder.setCancelable(false)
                        // The builder is passed along before create(), so whatever
                        // UnblockDialogAction sets on it ends up in the dialog that is shown.
                        UnblockDialogAction(fragment, call).invoke(builder)
                        builder.create().show()
                    }
                } else {
                    if (fragment.activity != null) {
                        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded).setCancelable(false).setTitle(fragment.getString(R.string.block_number)).setPositiveButton(fragment.getString(R.string.menu_block), MainThreadAltClickListener(
                            UnblockConfirmOrSubmitAction(0, fragment, call)
                        )).setNegativeButton(fragment.getString(R.string.cancel), DialogButtonHelper.setButtonListener()).create().show()
                    }
                }
                return Unit
            }
            else -> {
                // These casts throw if the action was built with arguments meant for the other
                // branch.
                val binding = first as ContactListItemBinding
                val adapter = second as CallLogAdapter
                ViewUtils.beVisibleIf(binding.options, true)
                ViewUtils.applyCardStyle(binding.card, adapter.cardStyle)
                return Unit
            }
        }
    }
}
