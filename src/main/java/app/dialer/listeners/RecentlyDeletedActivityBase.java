/*
 * Base for RecentlyDeletedActivity that injects its dependencies at most once, passing a lambda
 * that calls inject() to X from the constructor.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity;
import ui.base.BaseActivity;

public abstract class RecentlyDeletedActivityBase extends BaseActivity {
    public boolean injected = false;

    public RecentlyDeletedActivityBase() {
        super();
        X(context -> inject());
    }


    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops; the cast assumes this instance is a
        // RecentlyDeletedActivity.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectRecentlyDeletedActivity((RecentlyDeletedActivity) this);
        }
    }
}
