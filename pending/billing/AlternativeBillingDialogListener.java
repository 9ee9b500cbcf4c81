/*
 * Handles the alternative billing only dialog's result for ProxyBillingActivityV2. It derives a
 * billing response code from the result, forwards it with any extras to the activity's result
 * receiver, logs when the dialog did not succeed, and always finishes the activity.
 */
package billing;

import android.app.Activity;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

/** The result callback for the activity result of alternative billing only dialog. */
public final class AlternativeBillingDialogListener implements d.b_2 {
    public final ProxyBillingActivityV2 activity;

    public AlternativeBillingDialogListener(ProxyBillingActivityV2 proxyBillingActivityV2) {
        this.activity = proxyBillingActivityV2;
    }

    @Override
    public final void a(Object result) {
        // The b part of the result may be null, in which case the receiver is sent null extras.
        d.a_2 activityResult = (d.a_2) result;
        ProxyBillingActivityV2 activity = this.activity;
        int billingResponseCode = zzc.zzh(activityResult.b, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = activity.Y;
        if (resultReceiver != null) {
            resultReceiver.send(billingResponseCode,
                activityResult.b == null ? null : activityResult.b.getExtras());
        }
        // Logged when the result code is not RESULT_OK or the derived response code is nonzero;
        // either alone is enough.
        if (activityResult.a != Activity.RESULT_OK || billingResponseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode "
                + activityResult.a + " and billing's responseCode: " + billingResponseCode);
        }
        activity.finish();
    }
}
