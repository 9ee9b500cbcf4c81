/*
 * Small helpers for registering broadcast receivers and creating a vibration effect.
 */
package app.incallui.callbacks;

import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import app.ads.ConfigChangeReceiver;

public final class ReceiverCompat {

  public static void registerNotExportedReceiver(Context context, ConfigChangeReceiver receiver, IntentFilter filter) {
    int flags;
    // Passing the not-exported flag keeps other apps from sending broadcasts to this receiver.
    flags = 4/* Context.RECEIVER_NOT_EXPORTED */;
    context.registerReceiver(receiver, filter, flags);
  }

  public static VibrationEffect createShortVibration() {
    // One-shot vibration lasting 50 milliseconds at the device's default amplitude.
    return VibrationEffect.createOneShot(50L, -1/* VibrationEffect.DEFAULT_AMPLITUDE */);
  }
}
