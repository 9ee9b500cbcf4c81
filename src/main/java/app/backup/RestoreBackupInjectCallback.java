/*
 * Runs dependency injection once the owner activity's context becomes available. Kind 0 goes
 * through RestoreBackupBase.inject, and any other kind calls the owner's own inject.
 */
package app.backup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ui.base.BaseActivity;

public final class RestoreBackupInjectCallback implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity owner;

    public RestoreBackupInjectCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            // Kind 0 needs owner to be a RestoreBackupBase, or the cast fails.
            case 0:
                ((RestoreBackupBase) this.owner).inject();
                return;
            default:
                this.owner.inject();
                return;
        }
    }
}
