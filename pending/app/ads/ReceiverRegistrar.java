/*
 * Registers a ProxyReceiver with flag 4, Context.RECEIVER_NOT_EXPORTED, so only this app can
 * deliver to it.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static void registerReceiver(Context ctx, ProxyReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, 4);
    }
}
