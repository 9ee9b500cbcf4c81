/*
 * Runnable that calls owner.b with owner.a when run, so DebugDialogListener can hand that call to
 * an executor.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzat;

public final class DebugBindRunnable implements Runnable {

    public final zzat owner;

    public DebugBindRunnable(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void run() {
        zzat owner = this.owner;
        owner.b(owner.a);
    }
}
