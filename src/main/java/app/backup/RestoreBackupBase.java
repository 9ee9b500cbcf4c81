/*
 * Base activity for the restore screen. Its constructor passes X a RestoreBackupInjectCallback of
 * kind 0, which later calls inject. Because inject casts this to RestoreBackupActivity, only that
 * subclass can use it.
 */
package app.backup;

import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity;

import ui.base.BaseActivity;

public abstract class RestoreBackupBase extends BaseActivity {
    public boolean injected = false;

    public RestoreBackupBase() {
        X(new RestoreBackupInjectCallback(this, 0));
    }

    // Injects dependencies only on the first call.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((RestoreBackupComponent) generatedComponent())
                    .inject((RestoreBackupActivity) this);
        }
    }
}
