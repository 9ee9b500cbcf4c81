/*
 * Runs one of two jobs chosen by kind. Kind 0 cancels a Future that has not finished and then runs
 * an optional follow-up runnable. Any other kind passes a bundle to the status callback of the
 * HpoaServiceHolder held by an l_2.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.play.core.hsdp.service.l_2;

import hpoa.HpoaServiceHolder;
import hpoacallback.ShowResultCallback;

import java.util.concurrent.Future;

/**
 * Either cancels a slow async task or passes a bundle to the show callback of the HPOA service.
 */
public final class TaskRunnable implements Runnable {
    /**
     * 0 selects the cancel path and every other value selects the callback path; how target and
     * runnable are cast depends on it.
     */
    public final int kind;
    public final Object target;
    public final Object runnable;

    public TaskRunnable(int kind, Object target, Object runnable) {
        this.kind = kind;
        this.target = target;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Future future = (Future) target;
                // A future that has already finished or been cancelled is left alone, and the
                // follow-up runnable does not run.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable transmitRunnable = (Runnable) runnable;
                    // cancel(true) may interrupt the thread running the task; the follow-up runs
                    // after the cancel, and only when it is non-null.
                    future.cancel(true);
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (transmitRunnable != null) {
                        transmitRunnable.run();
                    }
                }
                break;
            default:
                l_2 hpoaClient = (l_2) target;
                Bundle showResult = (Bundle) runnable;
                try {
                    HpoaServiceHolder hpoaService = hpoaClient.a;
                    // Throwing null raises a NullPointerException, which the RemoteException
                    // handler below does not catch, so a missing service ends run with that
                    // exception.
                    if (hpoaService == null) {
                        throw null;
                    }

                    ShowResultCallback iStatusCallback = (ShowResultCallback) hpoaService.statusCallback;
                    // A missing callback means the bundle is silently dropped.
                    if (iStatusCallback != null) {
                        iStatusCallback.zze(showResult);
                    }
                } catch (RemoteException e) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.show", e);
                }
                break;
        }
    }
}
