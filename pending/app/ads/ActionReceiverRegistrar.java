/*
 * Registers an ActionDispatchReceiver with flag 4, Context.RECEIVER_NOT_EXPORTED, so only this app
 * can deliver to it.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;

public final class ActionReceiverRegistrar {
    public static void registerReceiver(Context ctx, ActionDispatchReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, 4);
    }
}
