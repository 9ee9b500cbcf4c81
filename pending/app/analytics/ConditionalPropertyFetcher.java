/*
 * Fetches conditional user properties for an origin and name from the remote measurement service
 * and hands them to the zzdo callback. run reads remoteService once; when it is null it logs an
 * error and returns, and a RemoteException is logged and ends the run the same way. Because
 * delivery sits in the finally block, deliverBundles is called on every path, with the parsed
 * bundles on success and an empty list otherwise.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.ArrayList;

public final class ConditionalPropertyFetcher implements Runnable {
    public final String origin;
    public final String name;
    public final AppMetadata config;
    public final zzdo callback;
    public final AppMeasurementImpl service;

    public ConditionalPropertyFetcher(AppMeasurementImpl appmeasurementimpl, String s, String s1, AppMetadata appmetadata, zzdo zzdo1) {
        origin = s;
        name = s1;
        config = appmetadata;
        callback = zzdo1;
        service = appmeasurementimpl;
    }

    public final void run() {
        AppMetadata appmetadata = config;
        String s = name;
        String s1 = origin;
        zzdo zzdo1 = callback;
        AppMeasurementImpl appmeasurementimpl = this.service;
        // Starts empty so the finally block has a list to deliver when the service is missing or
        // the call fails.
        ArrayList<Bundle> list = new ArrayList<>();
        try {
            MeasurementService measurementservice = appmeasurementimpl.remoteService;
            if(measurementservice == null) {
                appmeasurementimpl.getLogger().error.log(s1, "Failed to get conditional properties; not connected to service", s);
                return;
            }
            list = ConditionalPropertyParser.parse(measurementservice.getConditionalUserProperties(s1, s, appmetadata));
            // Reached only after a successful fetch and parse.
            appmeasurementimpl.recordServiceActivity();
        }
        catch(RemoteException remoteexception) {
            appmeasurementimpl.getLogger().error.log("Failed to get conditional properties; remote exception", s1, s, remoteexception);
            return;
        }
        finally {
            appmeasurementimpl.getHelper().deliverBundles(zzdo1, list);
        }
    }
}
