/*
 * Reads the advertising-ID "fake for debug logging" setting from Play services, passes the value
 * to zzl.zzh and logs it. If any of the caught exceptions occurs, it logs the error and uses false
 * instead.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdDebugLoggingTask extends zzb {
    public final Context context;

    public AdIdDebugLoggingTask(Context context) {
        this.context = context;
    }

    @Override
    public final void zza() {
        boolean enabled;
        try {
            // Any of the four caught exceptions, for example Play services not being available,
            // leaves enabled as false and does not abort the task.
            enabled = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
        } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            int zza = zze.zza;
            zzo.zzg("Fail to get isAdIdFakeForDebugLogging", e);
            enabled = false;
        }
        zzl.zzh(enabled);
        // The capacity is the length of the value's text plus 38, which is the length of the fixed
        // prefix; for true that is 4 + 38 = 42.
        StringBuilder sb = new StringBuilder(String.valueOf(enabled).length() + 38);
        sb.append("Update ad debug logging enablement as ");
        sb.append(enabled);
        int zza = zze.zza;
        zzo.zzi(sb.toString());
    }
}
