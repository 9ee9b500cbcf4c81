/*
 * Registers any BroadcastReceiver with flag 4, Context.RECEIVER_NOT_EXPORTED, which keeps it
 * private to this app.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class BroadcastRegistrar {
    public static void registerReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, 4);
    }
}
