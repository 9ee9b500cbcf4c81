/*
 * Marker interface with no members; implementing types gain no methods.
 */
package app.incallui.callbacks;

public interface CallView {}
