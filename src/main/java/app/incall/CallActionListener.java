/*
 * Click handler that toggles mute through the fragment's presenter.
 */
package app.incall;

import android.view.View;

public final class CallActionListener implements View.OnClickListener {
    public final CallButtonsFragment fragment;

    public CallActionListener(CallButtonsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallButtonsFragment fragment = this.fragment;
        // Taps while button slot 1 is disabled return before the presenter is reached; the
        // presenter cast assumes a CallControlPresenter.
        if (!fragment.isButtonEnabled(1)) {
            return;
        }
        ((CallControlPresenter) fragment.getPresenter()).toggleMute();
    }
}
