/*
 * Adapts a zzcgo to the zzatw error callback by passing each zzaub error directly to the
 * delegate's zzd.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzcgo;

public final class DelegatingCallback implements zzatw {
    public final zzcgo delegate;

    public DelegatingCallback(zzcgo delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.internal.ads.zzatw
    public final void zza(zzaub error) {
        this.delegate.zzd(error);
    }
}
