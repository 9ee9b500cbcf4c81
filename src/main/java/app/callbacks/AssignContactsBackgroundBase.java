/*
 * Base for AssignContactsBackground whose constructor gives X a listener that calls inject when a
 * context becomes available; inject casts the generated component to
 * AssignContactsBackgroundInjector and injects this activity at most once.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;

import ui.base.BaseActivity;

public abstract class AssignContactsBackgroundBase extends BaseActivity {

    public boolean injected = false;

    public AssignContactsBackgroundBase() {
        X(new AssignContactsBackgroundInjectListener(this));
    }

    // Injects dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((AssignContactsBackgroundInjector) generatedComponent()).injectAssignContactsBackground((AssignContactsBackground) this);
        }
    }
}
