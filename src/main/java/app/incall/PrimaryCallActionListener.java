/*
 * Click handler that asks the presenter to merge calls and then disables its own button slot.
 */
package app.incall;

import android.view.View;

public final class PrimaryCallActionListener implements View.OnClickListener {
    public final CallButtonsFragment fragment;

    public PrimaryCallActionListener(CallButtonsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        CallButtonsFragment callButtonsFragment = this.fragment;
        // Slot 9 is turned off right after merge is requested, so later taps return here until it
        // is enabled again.
        if (!callButtonsFragment.isButtonEnabled(9)) {
            return;
        }
        ((CallControlPresenter) callButtonsFragment.getPresenter()).merge();
        callButtonsFragment.setButtonEnabled(9, false);
    }
}
