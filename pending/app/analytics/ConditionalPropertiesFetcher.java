/*
 * Fetches conditional user properties from the measurement service on a worker thread and hands
 * them back through a shared AtomicReference. The caller holds that same reference as its monitor,
 * so run fills it while locked and notifies in every outcome. A missing service or a
 * RemoteException is logged and stores an empty list instead of a result.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final AppMeasurementImpl appMeasurement;
    public final AtomicReference results;
    public final String packageName;
    public final String eventName;
    public final AppMetadata listener;

    public ConditionalPropertiesFetcher(AppMeasurementImpl appMeasurement, AtomicReference atomicReference, String str, String str2, AppMetadata connectionCallback) {
        this.results = atomicReference;
        this.packageName = str;
        this.eventName = str2;
        this.listener = connectionCallback;
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        // Locking on results is required for the notify in finally, and it keeps a waiting caller
        // from reading the reference until a value is set.
        synchronized (this.results) {
            try {
                AppMeasurementImpl appMeasurement = this.appMeasurement;
                IMeasurementService appMeasurementDynamiteService = appMeasurement.service;
                // With no connected service, an empty list is stored so the waiting caller still
                // has a value to read.
                if (appMeasurementDynamiteService == null) {
                    appMeasurement.getLogger().error.log("(legacy) Failed to get conditional properties; not connected to service", null, this.packageName, this.eventName);
                    this.results.set(Collections.EMPTY_LIST);
                    return;
                }
                if (TextUtils.isEmpty((CharSequence) null)) {
                    this.results.set(appMeasurementDynamiteService.getConditionalUserProperties(this.packageName, this.eventName, this.listener));
                } else {
                    this.results.set(appMeasurementDynamiteService.queryConditionalUserProperties(null, this.packageName, this.eventName));
                }
                AppMeasurementImpl appMeasurement3 = this.appMeasurement;
                // Reached only after a successful service call; the early return and the catch
                // both skip it.
                appMeasurement3.onServiceCallCompleted();
            } catch (RemoteException remoteException) {
                this.appMeasurement.getLogger().error.log("(legacy) Failed to get conditional properties; remote exception", null, this.packageName, remoteException);
                this.results.set(Collections.EMPTY_LIST);
            } finally {
                this.results.notify();
            }
        }
    }
}
