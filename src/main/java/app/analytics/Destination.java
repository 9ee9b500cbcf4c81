/*
 * Measurement destinations, each with a fixed integer code from 0 to 2 returned by getCode.
 */
package app.analytics;

public enum Destination {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2);

    Destination(int i) {
        this.code = i;
    }

    /**
     * Returns code of destination.
     */
    public final int getCode() {
        return this.code;
    }

    public final int code;
}
