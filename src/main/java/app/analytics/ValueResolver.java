/*
 * Declares one operation that turns two input strings into a resolved string.
 */
package app.analytics;

public interface ValueResolver {
    String resolve(String str, String str2);
}
