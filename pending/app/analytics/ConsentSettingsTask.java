/*
 * Sends storage consent settings, built from fresh app metadata, to the bound measurement service
 * reached through the service field, which must be set before run.
 */
package app.analytics;

import android.os.RemoteException;

public final class ConsentSettingsTask implements Runnable {
    public AppMeasurementImpl service;

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurement = this.service;
        IMeasurementService measurementService = appMeasurement.service;
        if (measurementService == null) {
            appMeasurement.zzj().error.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            measurementService.updateConsentSettings(appMeasurement.buildAppMetadata(false));
            // Marked only after the remote call returns, so a missing service or a RemoteException
            // leaves consent unmarked.
            appMeasurement.markConsentSent();
        }
        catch (RemoteException e) {
            appMeasurement.zzj().error.log("Failed to send storage consent settings to the service", e);
        }
    }
}
