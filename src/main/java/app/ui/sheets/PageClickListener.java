/*
 * On click it dismisses the AssignedOptionBs sheet and reports a Delete option to its listener, if
 * one is set.
 */
package app.ui.sheets;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final /* synthetic */ AssignedOptionBs fragment;

    public PageClickListener(AssignedOptionBs assignedOptionBs) {
        this.fragment = assignedOptionBs;
    }

    @Override
    public final void onClick(View view) {
        AssignedOptionBs assignedOptionBs = this.fragment;
        // The sheet closes first; the listener is read after dismissal, and null means nobody is
        // told about the choice.
        assignedOptionBs.dismiss();
        AssignedOptionBs.OptionListener optionListener = assignedOptionBs.getListener();
        if (optionListener != null) {
            optionListener.onOptionSelected(new AssignedOptionBs.AssignedOption.Delete());
        }
    }
}
