/*
 * Injection contract that the generated component implements so an AssignPickerFragment can
 * receive its dependencies.
 */
package app.ui.sheets;

public interface FragmentInjector {
    void injectFragment(AssignPickerFragment assignPickerFragment);
}
