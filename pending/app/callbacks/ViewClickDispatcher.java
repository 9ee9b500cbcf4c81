/*
 * Click listener that picks its action from role. Role 1 works on a RingtoneSettingActivity's
 * issue list, role 0 opens an ImageVideoBs sheet on a BackgroundPage with a
 * PermissionResultHandler as its listener, and any other role calls B0 on a ThemeChooserBs owner.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;
import com.zenvovo.phoneapp.ui.activities.background.PermissionResultHandler;
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity;
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity;

import java.util.ArrayList;

import calls.ContactCallHelper;
import app.ringtone.RingingIssues;
import app.ui.sheets.ImageVideoBs;
import app.ui.sheets.ThemeChooserBs;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int role;

    public final Object ownerActivity;

    public ViewClickDispatcher(Object owner, int role) {
        this.role = role;
        ownerActivity = owner;
    }

    @Override
    public void onClick(View view) {
        // Owner casts are unchecked; a mismatch between role and owner type throws
        // ClassCastException on click.
        switch (role) {
            case 1:
                RingtoneSettingActivity activity = (RingtoneSettingActivity) ownerActivity;
                ArrayList issues = activity.issues;
                // With no known issues the activity re-checks them instead of opening any screen.
                if (issues.isEmpty()) {
                    activity.refreshIssues();
                } else {
                    // A single issue is taken from the list and its id decides the screen; ids
                    // other than the two checked below do nothing.
                    RingingIssues issue = (RingingIssues) ju.t_2.y(issues);
                    if (issue.id.equals("RINGER_SYSTEM")) {
                        activity.startActivity(new Intent(activity, AppRingerActivity.class));
                    } else if (issue.id.equals("WRITE_SETTINGS")) {
                        ContactCallHelper.openWriteSettings(activity);
                    }

                }
                break;
            default:
                ((ThemeChooserBs) ownerActivity).B0();
                break;
            case 0:
                BackgroundPage page = (BackgroundPage) ownerActivity;
                // The handler is built from the page and set as the sheet's listener before H0 is
                // called.
                PermissionResultHandler handler = new PermissionResultHandler(page);
                ImageVideoBs sheet = new ImageVideoBs();
                sheet.listener = handler;
                sheet.H0(page.a0(), "image_video_option");
                break;
        }
    }
}
