/*
 * On click, asks the JoltProPackages screen to refresh purchases, then shows the
 * refreshing_purchase string as a toast. The toast follows the refresh call whatever that call
 * does.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

import utils.ViewUtils;

public final class RefreshPurchaseClickListener implements View.OnClickListener {
    public final JoltProPackages packages;

    public RefreshPurchaseClickListener(JoltProPackages packages) {
        this.packages = packages;
    }

    @Override
    public final void onClick(View view) {
        JoltProPackages packages = this.packages;
        packages.refreshPurchases();
        ViewUtils.showToast(packages, packages.getString(R.string.refreshing_purchase));
    }
}
