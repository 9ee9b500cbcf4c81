/*
 * Single-method contract for objects that report a uid string.
 */
package app.auth.data;

public interface ProviderData {
  String getUid();
}
