/*
 * Each get call returns whatever zzpn.zzg() gives, through the ValueSupplier interface; the class
 * also carries a static Application slot.
 */
package app.analytics;

import android.app.Application;

import com.google.android.gms.internal.measurement.zzpn;

public final class ApplicationValueSupplier implements ValueSupplier {
  public static Application application;

  @Override
  public Object get() {
    return zzpn.zzg();
  }
}
