/*
 * Handles share-style clicks for several screens, picking the branch by kind. Kind 0 opens the
 * Drive backup frequency dialog, kind 2 starts an email to a contact, and any other kind closes
 * the audio trimmer. Each branch casts target to its own activity type, so kind and target must
 * match.
 */
package app.backup;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

import app.ui.fragment.AnalyticsEvent;
import ui.base.BaseActivity;
import com.zenvovo.phoneapp.modules.dialer.models.Contact;
import contacts.ContactEmail;
import unnamed.DialogButtonHelper;
import unnamed.DialogStrings;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import listeners.ItemSelectListener;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ShareActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ShareActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    GoogleDriveBackup backup = (GoogleDriveBackup) this.target;
                    // Backup settings stay locked while a backup is running, and the user only
                    // gets a toast.
                    if (backup.blockBack) {
                        ViewUtils.showToast(backup, backup.getString(R.string.you_can_change_this_after_backup_is_finished));
                    } else {
                        backup.getBackupHelper();
                        // The frequency choices are passed as the plain values 0 and 1, and
                        // BackupFrequencyDialogSetup gets them together with the activity to fill
                        // in the builder.
                        List options = CollectionsKt.listOf(new Integer[]{0, 1});
                        BackupFrequencyDialogSetup dialogSetup = new BackupFrequencyDialogSetup(options, backup);
                        lf.b_2 builder = new lf.b_2(backup, R.style.MaterialAlertDialog_rounded);
                        // not cancelable
                        builder.a.m = false;
                        dialogSetup.invoke(builder);
                        builder.create().show();
                    }
                    return;
                }
            // case 1 (the referral screen's invite) is ReferralActivity.invite
            case 2:
                {
                    ContactDetailActivity activity = (ContactDetailActivity) this.target;
                    Contact contact = activity.contact;
                    List emails;
                    // A missing contact is treated as having no emails, so both size checks below
                    // fall through and the click does nothing.
                    if (contact != null) {
                        emails = contact.emails;
                    } else {
                        emails = EmptyList.INSTANCE;
                    }
                    // With exactly one address, the mail is sent at once without a chooser; with
                    // zero addresses, nothing happens.
                    if (emails.size() == 1) {
                        ViewUtils.sendEmail(activity, ((ContactEmail) CollectionsKt.first(emails)).address);
                    } else if (emails.size() > 1) {
                        // Two or more addresses are copied, in contact order, into an array for a
                        // chooser titled send_to. ItemSelectListener of kind 2 gets the same array
                        // that backs the list.
                        ArrayList addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
                        for (ContactEmail email : (Iterable<ContactEmail>) emails) {
                            addresses.add(email.address);
                        }
                        String[] items = (String[]) addresses.toArray(new String[0]);
                        lf.b_2 builder = new lf.b_2(activity, R.style.MaterialAlertDialog_rounded);
                        // not cancelable
                        builder.a.m = false;
                        builder.q(activity.getString(R.string.send_to));
                        builder.h((CharSequence[]) items, new ItemSelectListener(2, activity, items));
                        String cancel = activity.getString(R.string.lbl_cancel);
                        DialogButtonHelper.setButtonListener(DialogStrings.createDialogButton(cancel, "getString(...)"), builder, cancel);
                        builder.create().show();
                    }
                    return;
                }
            default:
                {
                    ActAudioTrimmer trimmer = (ActAudioTrimmer) this.target;
                    androidx.media3.transformer.b0_2 audioProcessor = trimmer.transformer;
                    // The transformer and the dialog may each be null, so both are checked before
                    // use. The dialog is dismissed before finish so it is not left attached to a
                    // closing window.
                    if (audioProcessor != null) {
                        audioProcessor.c();
                    }
                    Dialog dialog = trimmer.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    trimmer.finish();
                    return;
                }
        }
    }
}
