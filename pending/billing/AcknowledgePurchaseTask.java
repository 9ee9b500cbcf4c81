/*
 * Acknowledges a purchase through the billing service and reports the outcome only through the
 * listener, so call returns null on every path. The client must be ready, the token non-empty and
 * version 9 supported; each failed check logs with the value 3 and passes the same result to the
 * listener. It then takes a snapshot of the client's service, builds a request bundle from client
 * settings and calls the service with version 9. Exceptions from the call go to
 * reportServiceError, and a dead remote object is told apart from other failures.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

/**
 * Async task that call the underlying service to acknowledge a purchase.
 */
public final class AcknowledgePurchaseTask implements Callable {
    public final BillingClient client;
    public final BillingResultListener listener;
    public final PurchaseParams purchase;

    public AcknowledgePurchaseTask(BillingClient client, BillingResultListener listener, PurchaseParams purchase) {
        this.client = client;
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final Object call() {
        final BillingClient billingClient = client;
        final BillingResultListener resultRunnable = listener;
        final PurchaseParams params = purchase;
        Bundle result;
        try {
            // Each early exit hands the listener the exact result object it just logged, so the
            // log and the callback always agree.
            if (!billingClient.isReady()) {
                zzie eventType = zzie.SERVICE_CONNECTION_NOT_READY;
                com.android.billingclient.api.a_2 connectionError = com.android.billingclient.api.b_2.j;
                billingClient.logBillingResult(3, connectionError, eventType);
                resultRunnable.onResult(connectionError);
                return null;
            }
            // TextUtils.isEmpty counts both null and an empty string as missing, so a null token
            // stops here and never reaches the service call.
            if (TextUtils.isEmpty(params.purchaseToken)) {
                zzc.zzn("BillingClient", "Please provide a valid purchase token.");
                zzie eventType = zzie.EMPTY_PURCHASE_TOKEN;
                com.android.billingclient.api.a_2 emptyTokenError = com.android.billingclient.api.b_2.g;
                billingClient.logBillingResult(3, emptyTokenError, eventType);
                resultRunnable.onResult(emptyTokenError);
                return null;
            }
            // The service call below passes 9 as its first argument, so a client without that
            // support must stop here.
            if (!billingClient.isApiV9Supported) {
                zzie eventType = zzie.API_VERSION_NOT_V9;
                com.android.billingclient.api.a_2 versionError = com.android.billingclient.api.b_2.a;
                billingClient.logBillingResult(3, versionError, eventType);
                resultRunnable.onResult(versionError);
                return null;
            }
            zzam service;
            // Reads the shared service reference under billingClient.lock; it can have been reset
            // to null, which the next check reports with the same result value as the not-ready
            // case.
            synchronized (billingClient.lock) {
                service = billingClient.service;
            }
            if (service == null) {
                billingClient.reportServiceError(
                    resultRunnable,
                    com.android.billingclient.api.b_2.j,
                    zzie.SERVICE_RESET_TO_NULL,
                    null);
                return null;
            }
            String packageName = billingClient.context.getPackageName();
            String purchaseToken = params.purchaseToken;
            String key1 = billingClient.requestTag;
            String key2 = billingClient.requestExtra;
            long billingFlags = billingClient.billingFlags;
            // Reads a library constant; the value is not used.
            int libraryConstant = zzc.zza_4;
            Bundle query = new Bundle();
            // Fills the request bundle from the client's requestTag, requestExtra and billingFlags
            // before it is sent.
            zzc.zzc(query, key1, key2, billingFlags);
            result = service.zzd(9, packageName, purchaseToken, query);
        } catch (DeadObjectException e) {
            billingClient.reportServiceError(
                resultRunnable,
                com.android.billingclient.api.b_2.j,
                zzie.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION,
                e);
            return null;
        } catch (Exception e) {
            billingClient.reportServiceError(
                resultRunnable,
                com.android.billingclient.api.b_2.h,
                zzie.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION,
                e);
            return null;
        }
        // The reply bundle is turned into a result through two zzc helpers and b_2.a; this runs
        // outside the try, so a failure here is not handled by the catch blocks above.
        com.android.billingclient.api.a_2 ret = com.android.billingclient.api.b_2.a(zzc.zzb(result, "BillingClient"), zzc.zzj(result, "BillingClient"));
        resultRunnable.onResult(ret);
        return null;
    }
}
