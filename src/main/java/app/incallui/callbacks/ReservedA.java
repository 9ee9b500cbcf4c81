/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.incallui.callbacks;

public final class ReservedA {}
