/*
 * Base for Backgrounds that gives X a listener in its constructor; that listener's inject call
 * casts the generated component to BackgroundsInjector and injects this activity at most once.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.Backgrounds;

import ui.base.BaseActivity;

public abstract class BackgroundsBase extends BaseActivity {

    public boolean injected = false;

    public BackgroundsBase() {
        X(new BackgroundsInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BackgroundsInjector) generatedComponent()).injectBackgrounds((Backgrounds) this);
        }
    }
}
