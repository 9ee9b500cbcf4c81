/*
 * Supplies, on each get call, the value returned by zzop.zza().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzop;

public final class OpValueSupplier implements ValueSupplier {
  @Override
  public Object get() {
    return zzop.zza();
  }
}
