/*
 * Declares the hook a component implements to inject dependencies into CallStatusFragment.
 */
package app.ui.fragment;

public interface CallStatusFragmentInjector {
    void injectCallStatusFragment(CallStatusFragment fragment);
}
