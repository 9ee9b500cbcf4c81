/*
 * Declares a final class with no fields or methods.
 */
package app.ui.listeners;

public final class EmptyHolder {}
