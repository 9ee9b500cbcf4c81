/*
 * Supplies, on each get call, the value returned by zznr.zzb().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zznr;

public final class NrValueSupplier implements ValueSupplier {
  @Override
  public final Object get() {
    return zznr.zzb();
  }
}
