package app.ui.sheets;

public interface FragmentInjector {
    void injectFragment(InjectableFragment injectableFragment);
}
