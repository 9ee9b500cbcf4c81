/*
 * Runnable that passes owner.a to zzc on the zzax returned by zzt.zzo(), so that call can run on
 * an executor.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.zzt;

public final class DebugSignalRunnable implements Runnable {

    public final zzat owner;

    public DebugSignalRunnable(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void run() {
        zzat owner = this.owner;
        zzt.zzo().zzc(owner.a);
    }
}
