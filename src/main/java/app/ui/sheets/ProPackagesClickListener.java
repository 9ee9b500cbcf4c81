/*
 * Closes the GoProDialogFragment and opens the pro packages screen.
 */
package app.ui.sheets;

import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

public final class ProPackagesClickListener implements View.OnClickListener {
    public final /* synthetic */ GoProDialogFragment fragment;

    public ProPackagesClickListener(GoProDialogFragment goProDialogFragment) {
        this.fragment = goProDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        GoProDialogFragment goProDialogFragment = this.fragment;
        goProDialogFragment.dismiss();
        // The intent uses the fragment's activity as its context, and the fragment starts it just
        // after dismiss is requested.
        goProDialogFragment.startActivity(new Intent(goProDialogFragment.getActivity(), JoltProPackages.class));
    }
}
