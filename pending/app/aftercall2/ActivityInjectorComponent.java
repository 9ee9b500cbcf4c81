/*
 * Empty marker interface that the activity's generated component is cast to.
 */
package app.aftercall2;

public interface ActivityInjectorComponent {}
