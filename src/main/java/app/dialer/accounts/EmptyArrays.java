/*
 * Four zero-length int arrays, each a separate instance, so no two are the same reference.
 */
package app.dialer.accounts;

public final class EmptyArrays {
    public static final int[] EMPTY_ARRAY = {};

    public static final int[] EMPTY_ATTRS = {};

    public static final int[] EMPTY_STATES = {};

    public static final int[] EMPTY_IDS = {};
}
