/*
 * A zzdj callback that, for a non-null zze result, calls util.a with the stored context, the
 * result's zzb and two true flags. A null result is ignored.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzax;

public final class ResultOpener extends zzdj {
    public final Context context;
    public final zzax util;

    public ResultOpener(zzax util, Context context) {
        this.context = context;
        this.util = util;
    }

    @Override
    public final void zze(zze result) {
        if (result != null) {
            this.util.a(this.context, result.zzb, true, true);
        }
    }
}
