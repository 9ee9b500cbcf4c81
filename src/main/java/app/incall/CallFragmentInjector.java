package app.incall;

/**
 * Entry point through which the Hilt component injects a CallControlsFragment.
 */
public interface CallFragmentInjector {
    /**
     * Injects dependencies into the CallControlsFragment.
     *
     * @param fragment the CallControlsFragment into which to inject dependencies
     */
    void inject(CallControlsFragment fragment);
}
