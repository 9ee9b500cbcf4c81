/*
 * Confirm-button listener for a single-choice dialog. It reads the index held in a shared
 * AtomicInteger, which IndexSelectListener updates, maps it to a zzedl value stored through
 * settings.zze, and then calls owner.zzb().
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.internal.ads.zzedl;
import com.google.android.gms.internal.ads.zzedp;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureModeListener implements DialogInterface.OnClickListener {

    public final zzat owner;
    public final AtomicInteger selection;
    public final int keepIndex;
    public final int shakeIndex;
    public final int flickIndex;

    public GestureModeListener(zzat owner, AtomicInteger selection, int keepIndex, int shakeIndex, int flickIndex) {
        this.owner = owner;
        this.selection = selection;
        this.keepIndex = keepIndex;
        this.shakeIndex = shakeIndex;
        this.flickIndex = flickIndex;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        zzedp settings = this.owner.b;
        // The keep index leaves settings untouched; the shake index maps to SHAKE, the flick index
        // to FLICK, and any other index to NONE.
        if (this.selection.get() != this.keepIndex) {
            if (this.selection.get() == this.shakeIndex) {
                settings.zze(zzedl.SHAKE);
            } else if (this.selection.get() == this.flickIndex) {
                settings.zze(zzedl.FLICK);
            } else {
                settings.zze(zzedl.NONE);
            }
        }
        // zzb runs on every path, including keep.
        this.owner.zzb();
    }
}
