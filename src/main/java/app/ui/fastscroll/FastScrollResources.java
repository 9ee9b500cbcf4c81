/*
 * Empty holder class with no fields, methods or constructors declared.
 */
package app.ui.fastscroll;

public final class FastScrollResources {}
