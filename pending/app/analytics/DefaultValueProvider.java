/*
 * Supplies, on each get call, the value of a static library call.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzns;

public final class DefaultValueProvider implements ValueSupplier {
    @Override
    public final Object get() {
        return zzns.zzb();
    }
}
