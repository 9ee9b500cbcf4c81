/*
 * Supplies a SubscriptionAdapter on demand as a Kotlin Function0, wiring the stored
 * JoltProPackages activity into both the adapter and its click action.
 */
package app.ui.listeners;

import app.fragments.actions.DeleteOrPackageClickAction;
import app.ui.adapter.SubscriptionAdapter;
import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

public final class JoltProPackagesProvider implements kotlin.jvm.functions.Function0<SubscriptionAdapter> {
    public final JoltProPackages activity;

    public JoltProPackagesProvider(JoltProPackages joltProPackages) {
        this.activity = joltProPackages;
    }

    @Override
    public final SubscriptionAdapter invoke() {
        JoltProPackages joltProPackages = this.activity;
        DeleteOrPackageClickAction clickAction = new DeleteOrPackageClickAction(joltProPackages, 1);
        return new SubscriptionAdapter(joltProPackages, clickAction);
    }
}
