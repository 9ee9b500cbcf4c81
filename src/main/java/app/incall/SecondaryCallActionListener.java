/*
 * Click handler that asks the presenter to add a call while button slot 8 is enabled.
 */
package app.incall;

import android.view.View;

public final class SecondaryCallActionListener implements View.OnClickListener {
    public final CallButtonsFragment fragment;

    public SecondaryCallActionListener(CallButtonsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CallButtonsFragment callButtonsFragment = this.fragment;
        // Nothing is disabled afterwards, so each tap while slot 8 is enabled calls addCall again.
        if (!callButtonsFragment.isButtonEnabled(8)) {
            return;
        }
        ((CallControlPresenter) callButtonsFragment.getPresenter()).addCall();
    }
}
