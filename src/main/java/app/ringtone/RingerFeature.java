/*
 * Immutable value that pairs a feature title with whether the feature works; equality, hashing and
 * text form all use both fields.
 */
package app.ringtone;

public final class RingerFeature {

    public final String title;
    public final boolean works;

    public RingerFeature(final String title, final boolean works) {
        this.title = title;
        this.works = works;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RingerFeature)) return false;
        final RingerFeature feature = (RingerFeature) other;
        // A null title throws NullPointerException here and in hashCode.
        return this.title.equals(feature.title) && this.works == feature.works;
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        result *= 31;
        // Example: a title hash of h with works true gives h*31 + 1231, since 1231 is the hash of
        // Boolean true.
        result += Boolean.valueOf(works).hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RingerFeature(title=").append(title).append(", works=").append(works).append(')').toString();
    }
}
