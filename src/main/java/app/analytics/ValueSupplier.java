/*
 * Generic interface whose single get method returns a value of type V.
 */
package app.analytics;

public interface ValueSupplier<V> {
  V get();
}
