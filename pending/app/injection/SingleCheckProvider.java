/*
 * Caches the first value from a component's switching provider without locking. Under contention
 * the provider may run more than once, and each caller afterward reads the stored value.
 */
package app.injection;

import app.di.AppComponent;

public final class SingleCheckProvider<T> implements Provider<T> {
    // Sentinel marking that no instance has been created yet
    public static final Object UNINITIALIZED = new Object();
    public volatile AppComponent.SwitchingProvider provider;
    public volatile Object instance;

    public static Provider of(AppComponent.SwitchingProvider provider) {
        SingleCheckProvider singleCheckProvider = new SingleCheckProvider<>();
        singleCheckProvider.instance = UNINITIALIZED;
        singleCheckProvider.provider = provider;
        return singleCheckProvider;
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            AppComponent.SwitchingProvider switchingProvider = this.provider;
            // A null provider means another thread already stored a result and cleared the
            // provider, so the stored instance is read again.
            if (switchingProvider == null) {
                return (T) this.instance;
            }
            result = switchingProvider.get();
            this.instance = result;
            // Cleared only after instance is written, so a reader that sees null here also sees
            // the stored value.
            this.provider = null;
        }
        return (T) result;
    }
}
