/*
 * Callback with a single run method that takes no arguments and returns no result.
 */
package authinternal;

public interface VoidCallback {
    void run();
}
