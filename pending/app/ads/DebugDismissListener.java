/*
 * Dialog button listener that calls owner.zzb() whichever button or index was clicked, matching
 * what DebugCancelListener does on cancel.
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class DebugDismissListener implements DialogInterface.OnClickListener {

    public final zzat owner;

    public DebugDismissListener(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.zzb();
    }
}
