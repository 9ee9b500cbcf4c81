/*
 * zze callback that writes the received value through zzs.zzO under the context and key given at
 * construction, and always returns the client zzt.SUCCESS.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzgbp;

public final class StringResultCallback implements zze {
    public final Context context;
    public final String key;

    public StringResultCallback(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override 
    public final zzt zza(String value) {
        zzgbp shared = zzs.zza;
        // This zzt is a different class from the zzt returned below, so it is written with its
        // full name.
        com.google.android.gms.ads.internal.zzt.zzc();
        zzs.zzO(context, this.key, value);
        return zzt.SUCCESS;
    }
}
