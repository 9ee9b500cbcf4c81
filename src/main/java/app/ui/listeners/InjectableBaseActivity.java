/*
 * Base activity that injects itself through its generated component once its context exists. The
 * injected flag makes repeated inject calls do nothing after the first one.
 */
package app.ui.listeners;

import ui.base.BaseActivity;
import com.zenvovo.phoneapp.ui.activities.ContactSupport;

public abstract class InjectableBaseActivity extends BaseActivity {

    public boolean injected = false;

    public InjectableBaseActivity() {
        // Injection runs once the activity's context becomes available.
        X(new ActivityCreateCallback(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the component call, so a re-entrant call returns at once.
        if (!injected) {
            injected = true;
            ((ContactSupportInjector) generatedComponent()).inject((ContactSupport) this);
        }
    }
}
