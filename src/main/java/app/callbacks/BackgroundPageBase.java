/*
 * Base for BackgroundPage; its constructor passes X a listener that calls inject, which casts the
 * generated component to BackgroundPageInjector and injects this page only on the first call.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import ui.base.BaseActivity;

public abstract class BackgroundPageBase extends BaseActivity {

    public boolean injected = false;

    public BackgroundPageBase() {
        X(new BackgroundPageInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BackgroundPageInjector) generatedComponent()).injectBackgroundPage((BackgroundPage) this);
        }
    }
}
