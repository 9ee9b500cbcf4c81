/*
 * Supplies a new AppIconAdapter for an AppIconActivity, wired to a SelectionHandler of kind 0
 * bound to the same activity. Each invoke builds a fresh adapter.
 */
package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.AppIconActivity;

import app.ui.adapter.AppIconAdapter;
import kotlin.jvm.functions.Function0;

public final class AppIconSupplier implements Function0<AppIconAdapter> {
    public final AppIconActivity activity;

    public AppIconSupplier(AppIconActivity appIconActivity) {
        this.activity = appIconActivity;
    }

    @Override
    public final AppIconAdapter invoke() {
        int i = AppIconActivity.INITIAL_ZERO;
        AppIconActivity appIconActivity = this.activity;
        return new AppIconAdapter(appIconActivity, new SelectionHandler(appIconActivity, 0));
    }
}
