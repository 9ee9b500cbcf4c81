/*
 * Builds parts of billing log records: a short exception summary, plus an event payload and an
 * error payload assembled through library builders. Each method catches its own failures, logs
 * them under the BillingLogger tag and returns null, so callers must accept a null result.
 * Optional fields are written only when they carry information.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzil;

/**
 * Provides functionality used by various loggers.
 */
public final class BillingLogUtils {
    /**
     * Zero; a billingResult.b equal to it is left out of the event payload.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        int initialValue = BillingDefaults.INITIAL_VALUE;
    }

    /**
     * Returns null for a null exception, otherwise the simple class name, a colon and the message
     * as returned by zzbj.zzb, cut to 40 characters.
     */
    public static String summarizeException(Exception e) {
        if (e == null) {
            return null;
        }
        try {
            String messageWithClassName = e.getClass().getSimpleName() + ":" + zzbj.zzb(e.getMessage());
            // Reads a library constant; the value is not used.
            int libraryConstant = zzc.zza_4;
            // For example, "IllegalArgumentException:" already uses 25 characters, so at most 15
            // characters of the message remain.
            if (messageWithClassName.length() > 40) {
                return messageWithClassName.substring(0, 40);
            }
            return messageWithClassName;
        } catch (Throwable t) {
            zzc.zzo("BillingLogger", "Unable to get truncated exception info", t);
            return null;
        }
    }

    /**
     * Sets billingResult's a and c fields unconditionally, and b, eventType and the debug message
     * only when present, then wraps these details in an outer builder with the response code.
     */
    public static zzhx createEventPayload(
        zzie eventType, int responseCode, com.android.billingclient.api.a_2 billingResult, String managedTypeDebugMessage, zzil eventSource) {
        try {
            zzic billingResultDetails = zzig.zzc();
            billingResultDetails.zzo(billingResult.a);
            billingResultDetails.zzl(billingResult.c);
            if (billingResult.b != DEFAULT_CODE) {
                billingResultDetails.zzm(billingResult.b);
            }
            if (eventType != null) {
                billingResultDetails.zzn(eventType);
            }
            if (managedTypeDebugMessage != null) {
                billingResultDetails.zza(managedTypeDebugMessage);
            }
            zzhv payloadBuilder = zzhx.zzc();
            payloadBuilder.zzl(billingResultDetails);
            payloadBuilder.zzp(responseCode);
            // BROADCAST_ACTION_UNSPECIFIED is treated as no source and is not written to the
            // payload.
            if (!eventSource.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
                payloadBuilder.zza(eventSource);
            }
            return (zzhx) payloadBuilder.zze();
        } catch (Throwable t) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", t);
            return null;
        }
    }

    /**
     * Follows the same pattern as createEventPayload with only a response code and source, but
     * catches Exception instead of Throwable.
     */
    public static zzib createErrorPayload(
        int responseCode, zzil eventSource) {
        try {
            zzhz errorBuilder = zzib.zzc();
            errorBuilder.zzo(responseCode);
            if (!eventSource.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
                errorBuilder.zza(eventSource);
            }
            return (zzib) errorBuilder.zze();
        } catch (Exception e) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
