package answering;

/**
 * Injection entry point with one method taking a SwipeUpDownView.
 */
public interface ComponentInjector {
    void inject(SwipeUpDownView view);
}
