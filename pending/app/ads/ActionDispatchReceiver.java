/*
 * Fans one broadcast out to several receivers. On each intent it locks the zzcg registry and picks
 * the map entries whose IntentFilter lists the intent's action. It then calls each picked
 * receiver's onReceive with the same context and intent.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.util.zzcg;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ActionDispatchReceiver extends BroadcastReceiver {
    public final zzcg registry;

    public ActionDispatchReceiver(zzcg registry) {
        this.registry = registry;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        zzcg reg = this.registry;
        synchronized (reg) {
            // Matches are collected first, so the map iteration is finished before any receiver
            // runs. The receivers still run inside the registry lock.
            ArrayList matches = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) reg.b.entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    matches.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = matches.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) matches.get(i)).onReceive(context, intent);
            }
        }
    }
}
