/*
 * Injection contract that the generated component implements so a ThemeChooserBs can receive its
 * dependencies.
 */
package app.ui.sheets;

public interface FragmentInjectorFive {
    void injectFragment(ThemeChooserBs themeChooserBs);
}
