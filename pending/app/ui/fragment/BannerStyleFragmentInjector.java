/*
 * Declares the hook a component implements to inject dependencies into BannerStyleFragment.
 */
package app.ui.fragment;

public interface BannerStyleFragmentInjector {
    void injectBannerStyleFragment(BannerStyleFragment fragment);
}
