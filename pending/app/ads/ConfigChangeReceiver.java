/*
 * Broadcast receiver that, for any broadcast it gets, calls zzl.zzg() and then zzd.zza with the
 * receiving context, ignoring the intent.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzd;

public final class ConfigChangeReceiver extends BroadcastReceiver {

    @Override 
    public final void onReceive(Context context, Intent intent) {
        zzl.zzg();
        zzd.zza(context);
    }
}
