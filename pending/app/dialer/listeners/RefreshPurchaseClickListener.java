/*
 * Click handler that asks the dialer activity to check subscriptions again and shows a toast with
 * the refreshing_purchase string.
 */
package app.dialer.listeners;

import android.view.View;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;

import utils.ViewUtils;

public final class RefreshPurchaseClickListener implements View.OnClickListener {
    public final DialerActivityv2 activity;

    public RefreshPurchaseClickListener(DialerActivityv2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean sDialerReady = DialerActivityv2.sDialerReady;
        // false is passed straight to checkSubscriptions; the toast is shown once this call
        // returns, whatever it found.
        activity.checkSubscriptions(false);
        ViewUtils.showToast(activity, activity.getString(R.string.refreshing_purchase));
    }
}
