package app.incall.ui;

/** Entry point through which the fragment component injects the caller card. */
public interface CallCardInjector {
    void injectCallCardFragment(CallCardFragment fragment);
}
