/*
 * Click handler that, for every actionType, treats the held fragment as a ProfileOptionsSheet,
 * closes it and then sends it a delete action.
 */
package app.incall;

import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.profile.ProfileOptionsSheet;

public final class FragmentActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Fragment fragment;

    public FragmentActionClickListener(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // case 0 (CallButtonsFragment's end button) moved inline into CallButtonsFragment
            default -> {
                // A fragment of any other type throws ClassCastException on the first click.
                ProfileOptionsSheet sheet = (ProfileOptionsSheet) fragment;
                sheet.dismissSheet();
                // Dismissal is requested before the delete action reaches the sheet's actions
                // handler.
                sheet.actions.handle(new ProfileOptionsSheet.ProfileAction.DeleteAction());
            }
        }
    }
}
