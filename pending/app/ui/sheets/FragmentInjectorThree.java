/*
 * Injection contract that the generated component implements so a ProgressDialogFragment can
 * receive its dependencies.
 */
package app.ui.sheets;

public interface FragmentInjectorThree {
    void injectFragment(ProgressDialogFragment progressDialogFragment);
}
