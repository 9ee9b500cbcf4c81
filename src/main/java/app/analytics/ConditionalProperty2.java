/*
 * Holds a named property with origin, creation time, expiry flag and time to live; the
 * three-argument form sets expired false and timeToLive 0, and active starts false in both and is
 * the only mutable field.
 */
package app.analytics;

public final class ConditionalProperty2 {
    public final long creationTimestamp;
    public final boolean expired;
    public final String name;
    public final String origin;
    public final long timeToLive;
    public boolean active;

    public ConditionalProperty2(String s, String s1, long l) {
        this(s, s1, l, false, 0L);
    }

    public ConditionalProperty2(String s, String s1, long l, boolean flag, long l1) {
        name = s;
        origin = s1;
        creationTimestamp = l;
        active = false;
        expired = flag;
        timeToLive = l1;
    }

}
