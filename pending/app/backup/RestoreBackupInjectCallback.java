package app.backup;

import androidx.activity.ComponentActivity;

import app.dialer.listeners.ListenerScreenBase;
import ui.base.BaseActivity;

public final class RestoreBackupInjectCallback implements c.b_2 {
    public final int kind;
    public final BaseActivity owner;

    public RestoreBackupInjectCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        switch (this.kind) {
            case 0:
                ((RestoreBackupBase) this.owner).inject();
                return;
            default:
                ((ListenerScreenBase) this.owner).inject();
                return;
        }
    }
}
