/*
 * Receiver that sets owner.e to true on USER_PRESENT and to false on SCREEN_OFF, leaving it
 * unchanged for any other action.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzs;

import java.util.Objects;

public final class ProxyReceiver extends BroadcastReceiver {
    public final zzs owner;

    public ProxyReceiver(zzs owner) {
        super();
        this.owner = owner;
    }

    @Override 
    public final void onReceive(Context context, Intent intent) {
        // Objects.equals and the constant-first equals both tolerate an intent with a null action.
        if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            owner.e = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            owner.e = false;
        }
    }
}
