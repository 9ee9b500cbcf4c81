/*
 * Dialog cancel listener that forwards every cancel to owner.zzb(), without looking at which
 * dialog was cancelled.
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class DebugCancelListener implements DialogInterface.OnCancelListener {

    public final zzat owner;

    public DebugCancelListener(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.zzb();
    }
}
