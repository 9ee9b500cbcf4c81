/*
 * Dialog choice handler that turns the tapped row index into a string from modes and passes it to
 * ViewUtils.handleOption with the contact detail activity.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import utils.ViewUtils;

public final class ContactItemDialogListener implements DialogInterface.OnClickListener {
    public final ContactDetailActivity activity;
    public final String[] modes;

    public ContactItemDialogListener(ContactDetailActivity activity, String[] modes) {
        this.activity = activity;
        this.modes = modes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
        // which indexes modes directly, so modes must list options in the dialog's item order; an
        // index past its end throws ArrayIndexOutOfBoundsException.
        ViewUtils.handleOption(this.activity, this.modes[which]);
    }
}
