/*
 * Mutable holder of session counters and time values, with public fields and no logic.
 */
package app.analytics;

public final class SessionStats {
    public long eventCount;
    public long sessionCount;
    public long firstEventTime;
    public long lastEventTime;
    public long minTime;
    public long maxTime;
    public long lastBundleTime;
}
