/*
 * Closes the GoProDialogFragment when its cancel view is clicked; the clicked view is ignored.
 */
package app.ui.sheets;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final /* synthetic */ GoProDialogFragment fragment;

    public CancelClickListener(GoProDialogFragment goProDialogFragment) {
        this.fragment = goProDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
