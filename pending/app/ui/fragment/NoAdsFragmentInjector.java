/*
 * Declares the hook a component implements to inject dependencies into NoAdsFragment.
 */
package app.ui.fragment;

public interface NoAdsFragmentInjector {
    void injectNoAdsFragment(NoAdsFragment fragment);
}
