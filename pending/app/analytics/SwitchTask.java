/*
 * Runs one of three actions on target, chosen by kind. Target must have the type that kind
 * expects, or the cast throws ClassCastException.
 */
package app.analytics;

import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.util.zzat;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                AppMeasurementImpl appMeasurementImpl = ((ServiceConnection) target).appMeasurement;
                // The service reference is cleared before onServiceDisconnected runs.
                appMeasurementImpl.service = null;
                appMeasurementImpl.onServiceDisconnected();
            }
            case 1 -> {
                zzeu client = (zzeu) target;
                // The call runs while holding the monitor of client.i.
                synchronized (client.i) {
                    client.c();
                }
            }
            default -> {
                zzat helper = (zzat) target;
                // Any kind other than 0 or 1 takes this branch.
                helper.g = 4;
                helper.zzb();
            }
        }
    }
}
