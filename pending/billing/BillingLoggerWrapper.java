/*
 * Forwards an event to the held logger unless initFailed is set, in which case it only logs a skip
 * message. Any throwable from building or sending the event is caught and reduced to a short log
 * line, so logEvent never throws.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzji;

/**
 * Wraps the underlying logger implementation.
 */
public final class BillingLoggerWrapper {
    /**
     * While true, every logEvent call returns before touching logger.
     */
    public boolean initFailed;
    public bc.f_2 logger;

    public final void logEvent(zzji clearcutEventProto) {
        if (initFailed) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            bc.f_2 logger = this.logger;
            bc.a_2 logEvent = new bc.a_2<>(clearcutEventProto, bc.d_2.DEFAULT, null);
            ((ec.v_2) logger).a(logEvent, new com.google.android.gms.internal.ads.i_2());
        } catch (Throwable t) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }
}
