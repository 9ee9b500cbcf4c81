/*
 * Drops the measurement component's link to its bound service: when one is held, it clears the
 * reference, logs the disconnection with the service's ComponentName and then unbinds.
 */
package app.analytics;

import android.content.ComponentName;

public final class DisconnectTask implements Runnable {
    public final ServiceConnection connection;

    public DisconnectTask(ServiceConnection serviceConnection) {
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurement = this.connection.appMeasurement;
        ComponentName componentName = new ComponentName(((AppContext) appMeasurement.appContext).context,
                "com.google.android.gms.measurement.AppMeasurementService");
        appMeasurement.checkAvailable();
        // With no service held nothing happens, so running again after a disconnect does nothing.
        if (appMeasurement.service != null) {
            appMeasurement.service = null;
            appMeasurement.zzj().info.log("Disconnected from device MeasurementService", componentName);
            appMeasurement.checkAvailable();
            appMeasurement.unbind();
        }
    }
}
