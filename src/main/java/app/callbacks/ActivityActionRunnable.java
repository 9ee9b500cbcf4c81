/*
 * Runnable that acts on a BaseActivity by role: 0 tells an AssignContactsBackground to show its
 * next contact, and any other role shows the not_found_in_contact string as a toast on a
 * ContactDetailActivity.
 */
package app.callbacks;

import android.content.Context;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;

import ui.base.BaseActivity;
import utils.ViewUtils;

public final class ActivityActionRunnable implements Runnable {

    public final int role;

    public final BaseActivity thisActivity;

    public ActivityActionRunnable(BaseActivity activity, int role) {
        this.role = role;
        thisActivity = activity;
    }

    @Override
    public void run() {
        switch (role) {
            default:
                // The cast requires the activity to be a ContactDetailActivity; any other
                // BaseActivity here throws ClassCastException.
                Context context = (ContactDetailActivity) thisActivity;
                ViewUtils.showToast(context, context.getString(R.string.not_found_in_contact));
                break;
            case 0:
                ((AssignContactsBackground) thisActivity).showNextContact();
                break;
        }
    }
}
