/*
 * Immutable record of a flag's enabled state, its zzfy.zzf config and a time window; the
 * constructor stores its first argument as startTime and its second as endTime.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzfy;

public final class FlagEntry {
    public final long endTime;
    public final long startTime;

    public final boolean enabled;
    public final zzfy.zzf config;

    public FlagEntry(long globalTtl, long currentTime, boolean enabled, zzfy.zzf config) {
        this.startTime = globalTtl;
        this.endTime = currentTime;
        this.enabled = enabled;
        this.config = config;
    }
}
