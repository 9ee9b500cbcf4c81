/*
 * Contract with one method that hands an InCallControlsFragment to an injector.
 */
package app.incall;

public interface CallHoldInjector {
    void inject(InCallControlsFragment fragment);
}
