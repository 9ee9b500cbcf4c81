/*
 * Wraps a Provider so that its delegate runs at most once and every caller gets the same instance.
 * The static factory builds the wrapper. get reads the volatile field without a lock, then checks
 * it again under the lock before it calls the delegate.
 */
package app.injection;

public final class DoubleCheckProvider<T> implements Provider<T> {
    // Sentinel marking that no instance has been created yet
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance;

    public static <T> Provider<T> of(Provider<T> provider) {
        // An existing wrapper is returned as is, so locking is never layered twice.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider<T> doubleCheckProvider = new DoubleCheckProvider<>();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = provider;
        return doubleCheckProvider;
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object current = this.instance;
                    // The lock is reentrant, so the delegate's own calls can reach get on this
                    // thread and store a value first; a different value there fails rather than
                    // being silently replaced.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is released once the value is cached and is never read again.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
