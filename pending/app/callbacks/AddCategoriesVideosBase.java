/*
 * Base for the AddCategoriesVideos activity; its constructor passes X a listener that calls back
 * into inject, which casts the generated component to AddCategoriesVideosInjector and injects this
 * activity at most once.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos;

import ui.base.BaseActivity;

public abstract class AddCategoriesVideosBase extends BaseActivity {

    public boolean injected = false;

    public AddCategoriesVideosBase() {
        X(new AddCategoriesVideosInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((AddCategoriesVideosInjector) generatedComponent()).injectAddCategoriesVideos((AddCategoriesVideos) this);
        }
    }
}
