/*
 * Runnable that, when run, logs a fixed billing error under the async-timeout event type through
 * the client, then passes that same error object to the listener.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzie;

/**
 * Reports a timeout of an async billing call.
 */
public final class AsyncTimeoutTask implements Runnable {
    public final BillingClient client;
    public final BillingResultListener listener;

    public AsyncTimeoutTask(BillingClient client, BillingResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        zzie eventType = zzie.EXECUTE_ASYNC_TIMEOUT;
        com.android.billingclient.api.a_2 timeoutError = com.android.billingclient.api.b_2.k;
        // Logging comes before the callback, so the timeout is recorded even if the listener
        // throws.
        client.logBillingResult(3, timeoutError, eventType);
        listener.onResult(timeoutError);
    }
}
