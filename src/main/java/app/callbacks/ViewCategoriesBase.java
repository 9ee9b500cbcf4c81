package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.ViewCategories;

import ui.base.BaseActivity;

public abstract class ViewCategoriesBase extends BaseActivity {

    public boolean injected = false;

    public ViewCategoriesBase() {
        X(new ViewCategoriesInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ViewCategoriesInjector) generatedComponent()).injectViewCategories((ViewCategories) this);
        }
    }
}
