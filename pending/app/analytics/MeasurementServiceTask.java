/*
 * Stops data collection for one app on the ServiceRegistry held by measurementService. The
 * registry is prepared first, then stopCollection runs with the app metadata, which must be set on
 * this task before run.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzic;

public final class MeasurementServiceTask implements Runnable {
    public zzic measurementService;
    public AppMetadata appInfo;

    @Override
    public final void run() {
        zzic measurementService = this.measurementService;
        AppMetadata appInfo = this.appInfo;
        ServiceRegistry registry = measurementService.a;
        registry.prepare();
        registry.stopCollection(appInfo);
    }
}
