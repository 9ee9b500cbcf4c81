/*
 * Callback dispatched by kind. Kind 0 removes a group detail fragment's assigned background
 * through its CategoryViewModel and shows a toast. Kind 1 posts a CONTACT_AVT_UPDATED event in the
 * background and restarts the app from TabsBackgroundActivity. Any other kind throws
 * IllegalArgumentException.
 */
package app.dialer.groupactions

import app.backup2.TrialManager
import app.events.EventPostTask
import app.handlers.WindowInsetHandler
import utils.ViewUtils
import app.util.restartApp
import app.viewmodel.CategoryViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity
import unnamed.MainThreadAltClickListener

class GroupDialogCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as GroupDetailFragment
        // With no assigned entry or no db_id, nothing is removed and no toast appears.
        f.assignedContacts?.db_id?.let {
            androidx.datastore.preferences.protobuf.e_2.c("ASSIGNED_CONTACT_REMOVED")
            (f.groupViewModel.value as CategoryViewModel).removeFromAssignedContacts(it)
            // The toast is skipped when the fragment has no activity, even though the removal has
            // already been requested.
            f.activity?.let { act -> ViewUtils.showToast(act, f.getString(R.string.background_removed_default_will_be_used)) }
        }
            }
            1 -> {
                val a = target as TabsBackgroundActivity
        ViewUtils.runInBackground(EventPostTask("CONTACT_AVT_UPDATED", 1))
        restartApp(a, 3)
            }
            // the other kind (the referral's free-trial dialog) is ReferralActivity.freeTrialDialog
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
