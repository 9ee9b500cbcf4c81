/*
 * Injection entry point that BackgroundsBase casts its generated component to.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.Backgrounds;

public abstract interface BackgroundsInjector {
    void injectBackgrounds(Backgrounds backgrounds);
}
