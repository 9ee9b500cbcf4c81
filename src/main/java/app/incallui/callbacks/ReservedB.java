/*
 * Declares an empty final class; it holds no state and defines no behaviour.
 */
package app.incallui.callbacks;

public final class ReservedB {}
