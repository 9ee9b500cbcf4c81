/*
 * Base for CategoriesActivity whose constructor gives X a listener that calls inject; inject casts
 * the generated component to CategoriesActivityInjector and, guarded by injected, injects this
 * activity only once.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity;

import ui.base.BaseActivity;

public abstract class CategoriesActivityBase extends BaseActivity {

    public boolean injected = false;

    public CategoriesActivityBase() {
        X(new CategoriesActivityInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CategoriesActivityInjector) generatedComponent()).injectCategoriesActivity((CategoriesActivity) this);
        }
    }
}
