/*
 * Injection contract that the generated component implements so a SetStatusBs can receive its
 * dependencies.
 */
package app.ui.sheets;

public interface FragmentInjectorFour {
    void injectFragment(SetStatusBs setStatusBs);
}
