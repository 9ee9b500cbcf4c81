/*
 * Closes the BackgroundOptionSheet when its toolbar view is clicked; the clicked view is ignored.
 */
package app.ui.sheets;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final /* synthetic */ BackgroundOptionSheet fragment;

    public ToolbarClickListener(BackgroundOptionSheet backgroundOptionSheet) {
        this.fragment = backgroundOptionSheet;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
