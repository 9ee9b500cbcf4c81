/*
 * Declares the single call that injects a ViewCategories activity's dependencies.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.ViewCategories;

public interface ViewCategoriesInjector {
    void injectViewCategories(ViewCategories viewCategories);
}
