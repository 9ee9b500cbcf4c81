/*
 * Supplies, on each get call, the value returned by zzng.zzau().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzng;

public final class ConfigSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return zzng.zzau();
    }
}
