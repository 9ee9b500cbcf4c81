/*
 * Closes the AssignedOptionBs sheet on click, whichever view was clicked.
 */
package app.ui.sheets;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final /* synthetic */ AssignedOptionBs fragment;

    public DismissClickListener(AssignedOptionBs assignedOptionBs) {
        this.fragment = assignedOptionBs;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
