/*
 * Routes activity results and one sign-in step through a single class, chosen by kind and an
 * untyped target. Kind 0 treats the target as a group detail screen and passes the picked and
 * unpicked contacts to GroupMembershipUpdate. Any other kind treats the target as the backup
 * screen and checks the authorization result carried in the returned intent. apply ignores kind,
 * treats the target as a SignInFlow and chains an AuthAction into an AuthStep.
 */
package app.dialer.groupactions

import android.app.Activity
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import com.google.android.gms.internal.a.au_2
import results.ActivityResult
import results.ActivityResultCallback
import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import tasks.AuthAction
import auth.AuthState
import auth.AuthStep
import auth.SignInFlow
import functions.Transformer
import identity.AuthorizationRequest4
import observables.AuthObservable
import com.zenvovo.phoneapp.R
import java.util.ArrayList

/**
 * Each path casts target to a different type, so a target whose type does not match the kind, or a
 * call to apply on a target that is not a SignInFlow, fails with ClassCastException.
 */
class ActivityResultHandler(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<ActivityResult>, Transformer {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val fragment = target as GroupDetailFragment
                val data = result.data
                // A cancelled pick does nothing. Missing extras reach GroupMembershipUpdate as
                // null lists.
                if (result.resultCode == Activity.RESULT_OK) {
                    val selected =
                        data?.getSerializableExtra("SELECTED_CONTACT") as ArrayList<*>?
                    val deselected =
                        data?.getSerializableExtra("DE_SELECTED_CONTACT") as ArrayList<*>?
                    ViewUtils.post(GroupMembershipUpdate(selected, fragment, deselected))
                }
            }
            else -> {
                val backup = target as com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // An OK result with no data does nothing and shows no toast.
                    intent?.let {
                        val authResult = au_2(
                            backup,
                            AuthorizationRequest4(),
                        ).getAuthorizationResultFromIntent(it)
                        // An authorization error and a non-OK result both end in the same
                        // permission toast, and neither changes backupSettings.
                        if (authResult.getError() != null) {
                            ViewUtils.showToast(
                                backup, backup.getString(
                                    R.string.please_allow_the_permission_for_google_drive_backup,
                                ),
                            )
                        } else {
                            // The enabled flag is set before updateUi and the helper refresh run,
                            // and the analytics event is posted only on this success path.
                            backup.backupSettings.isEnabled = true
                            ViewUtils.post(AnalyticsEvent("BACKUP_ENABLED", 1))
                            backup.updateUi()
                            backup.backupHelper.refresh()
                        }
                    }
                } else {
                    ViewUtils.showToast(
                        backup,
                        backup.getString(R.string.please_allow_the_permission_for_google_drive_backup),
                    )
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        val flow = target as SignInFlow
        val state = input as AuthState
        val observable = AuthObservable(AuthAction(1, flow.client, state))
        return observable.flatMap(AuthStep(flow, state))
    }
}
