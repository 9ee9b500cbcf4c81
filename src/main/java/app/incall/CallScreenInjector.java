/*
 * Contract with one method that hands a CallActionsFragment to an injector.
 */
package app.incall;

public interface CallScreenInjector {
    void inject(CallActionsFragment fragment);
}
