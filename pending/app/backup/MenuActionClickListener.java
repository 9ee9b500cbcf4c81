/*
 * Handles a menu click for one of two screens, chosen by kind. Kind 0 opens the Drive backup scope
 * picker as a multi-choice dialog, and any other kind asks a contact detail screen to run a
 * pending SwitchInvokeAction. Each branch casts target to its own activity type, so the target
 * must match the kind it was built with.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;

import app.handlers.SwitchInvokeAction;
import app.backup2.BackupManager;
import ui.base.BaseActivity;
import kotlin.collections.CollectionsKt;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public MenuActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    GoogleDriveBackup backup = (GoogleDriveBackup) this.target;
                    // While a backup is running, any change is refused with a toast and no dialog
                    // opens.
                    if (backup.blockBack) {
                        ViewUtils.showToast(backup, backup.getString(R.string.you_can_change_this_after_backup_is_finished));
                    } else {
                        backup.getBackupHelper();
                        List scopes = BackupManager.getDefaultScopes();
                        // toMutableSet copies the helper's selection, so the dialog setup gets its
                        // own mutable set to edit.
                        Set selected = CollectionsKt.toMutableSet(backup.getBackupHelper().getSelection());
                        // Builds one checked flag per default scope, in scope order: for scopes
                        // [A, B, C] and selection {B}, the array becomes [false, true, false]. The
                        // list is presized to the scope count, or to 10 if scopes is not a
                        // Collection.
                        ArrayList<Boolean> checked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));
                        for (String scope : (Iterable<String>) scopes) {
                            checked.add(Boolean.valueOf(selected.contains(scope)));
                        }
                        boolean[] checkedItems = CollectionsKt.toBooleanArray(checked);
                        BackupSelectionDialogSetup dialogSetup = new BackupSelectionDialogSetup(scopes, checkedItems, backup, selected);
                        lf.b_2 builder = new lf.b_2(backup, R.style.MaterialAlertDialog_rounded);
                        // not cancelable
                        builder.a.m = false;
                        dialogSetup.invoke(builder);
                        builder.create().show();
                    }
                    return;
                }
            // case 1 (the referral screen's claim history) is in ReferralActivity
            default:
                {
                    ContactDetailActivity activity = (ContactDetailActivity) this.target;
                    activity.runPendingAction(new SwitchInvokeAction(activity, 1));
                    return;
                }
        }
    }
}
