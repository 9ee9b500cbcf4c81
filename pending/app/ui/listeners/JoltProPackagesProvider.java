package app.ui.listeners;

import app.fragments.actions.DeleteOrPackageClickAction;
import app.ui.adapter.SubscriptionAdapter;
import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

public final class JoltProPackagesProvider implements wu.a_2 {
    public final JoltProPackages activity;

    public JoltProPackagesProvider(JoltProPackages joltProPackages) {
        this.activity = joltProPackages;
    }

    @Override
    public final Object invoke() {
        dv.j_2<Object>[] delegatedProperties = JoltProPackages.DELEGATED_PROPERTIES;
        JoltProPackages joltProPackages = this.activity;
        DeleteOrPackageClickAction clickAction = new DeleteOrPackageClickAction(joltProPackages, 1);
        return new SubscriptionAdapter(joltProPackages, clickAction);
    }
}
