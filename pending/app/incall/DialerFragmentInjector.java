/*
 * Contract with one method that hands an InjectableCallFragment to an injector.
 */
package app.incall;

public interface DialerFragmentInjector {
    void inject(InjectableCallFragment fragment);
}
