package app.backup;

import androidx.activity.ComponentActivity;

import app.dialer.listeners.ListenerActivityBase;
import ui.base.BaseActivity;

public final class DriveBackupInjectCallback implements c.b_2 {
    public final int kind;
    public final BaseActivity owner;

    public DriveBackupInjectCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        switch (this.kind) {
            case 0:
                ((GoogleDriveBackupBase) this.owner).inject();
                return;
            default:
                ((ListenerActivityBase) this.owner).inject();
                return;
        }
    }
}
