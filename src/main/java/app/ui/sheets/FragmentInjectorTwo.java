/*
 * Injection contract that the generated component implements so a ConfirmBottomSheet can receive
 * its dependencies.
 */
package app.ui.sheets;

public interface FragmentInjectorTwo {
    void injectFragment(ConfirmBottomSheet confirmBottomSheet);
}
