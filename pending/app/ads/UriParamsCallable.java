/*
 * Callable that runs zzs.zzT on the stored Uri, so the parsing DebugDialogListener does inline can
 * also run on an executor; the result comes back as a raw Object.
 */
package app.ads;

import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzgbp;

import java.util.concurrent.Callable;

public final class UriParamsCallable implements Callable {
    public final Uri uri;

    public UriParamsCallable(Uri uri) {
        this.uri = uri;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        zzgbp shared = zzs.zza;
        zzt.zzc();
        return zzs.zzT(uri);
    }
}
