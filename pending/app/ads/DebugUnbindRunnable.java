/*
 * Runnable with the same body as DebugBindRunnable: it calls owner.b with owner.a when an executor
 * runs it.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzat;

public final class DebugUnbindRunnable implements Runnable {

    public final zzat owner;

    public DebugUnbindRunnable(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void run() {
        zzat owner = this.owner;
        owner.b(owner.a);
    }
}
