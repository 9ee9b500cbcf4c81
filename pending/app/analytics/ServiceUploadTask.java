/*
 * When run, takes the measurement object obtained through service.a, confirms it is on the worker
 * thread and initialized, then enqueues a CallbackTask carrying app metadata built with
 * buildAppMetadata(false) and the zzdo callback.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceUploadTask implements Runnable {
  public final zzdo callback;
  public final AppMeasurementDynamiteService service;

  public ServiceUploadTask(AppMeasurementDynamiteService appmeasurementdynamiteservice, zzdo zzdo1) {
    callback = zzdo1;
    service = appmeasurementdynamiteservice;
  }

  @Override // java.lang.Runnable
  public final void run() {
    AppMeasurementImpl measurement = service.a.getMeasurementImpl();
    measurement.checkWorkerThread();
    measurement.checkInitialized();
    measurement.enqueue(new CallbackTask(measurement, measurement.buildAppMetadata(false), callback));
  }
}
