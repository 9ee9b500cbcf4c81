/*
 * Injection entry point that the Hilt base fragment casts its generated component to.
 */
package app.dialer.accounts;

public interface AccountFragmentComponent {
    void inject(AccentPickerDialog accountFragment);
}
