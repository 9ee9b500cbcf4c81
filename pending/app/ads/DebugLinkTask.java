/*
 * Troubleshooting task queued by DebugDialogListener that asks the zzax from zzt.zzo() to link
 * using the owner's fields. On success it logs and shows a confirmation, and on failure it calls
 * zzf instead.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

public final class DebugLinkTask implements Runnable {

    public final zzat owner;

    public DebugLinkTask(zzat owner) {
        this.owner = owner;
    }

    @Override 
    public final void run() {
        zzat owner = this.owner;
        zzax debugBridge = zzt.zzo();
        // Link state is read before zze and zzl run, so zzh is called only when the state goes
        // from unlinked to linked and owner.f is non-empty, not on a repeat.
        boolean wasLinked = debugBridge.zzm();
        debugBridge.zzl(debugBridge.zze(owner.a, owner.d, owner.e));
        if (debugBridge.zzm()) {
            if (!wasLinked) {
                String str = owner.f;
                if (!TextUtils.isEmpty(str)) {
                    debugBridge.zzh(owner.a, owner.e, str, owner.d);
                }
            }
            int debugFlag = zze.zza;
            zzo.zzd("Device is linked for debug signals.");
            debugBridge.a(owner.a, "The device is successfully linked for troubleshooting.",false,true);
            return;
        }
        debugBridge.zzf(owner.a, owner.d, owner.e);
    }
}
