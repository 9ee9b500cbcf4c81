/*
 * Fetches user properties from the remote measurement service and returns them through a shared
 * AtomicReference that also serves as a monitor. The whole run holds that reference's lock; each
 * path sets a value, an empty list when there is no service or the call throws RemoteException,
 * and the finally block calls notify so a thread waiting on the reference wakes up.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final AppMetadata config;
    public final boolean includeInternal;
    public final AppMeasurementImpl service;

    public UserPropertiesFetcher(AppMeasurementImpl appmeasurementimpl, AtomicReference atomicreference, String s, String s1, AppMetadata appmetadata, boolean flag) {
        result = atomicreference;
        origin = s;
        name = s1;
        config = appmetadata;
        includeInternal = flag;
        service = appmeasurementimpl;
    }

    public final void run() {
        // A thread waiting for the result must wait on this same object; notify wakes only one
        // such waiter.
        synchronized(result) {
            try {
                MeasurementService measurementservice = service.remoteService;
                if(measurementservice == null) {
                    service.getLogger().error.log("(legacy) Failed to get user properties; not connected to service", null, origin, name);
                    result.set(Collections.emptyList());
                    return;
                }
                if(!TextUtils.isEmpty(null)) {
                    result.set(measurementservice.getUserPropertiesForApp(null, origin, name, includeInternal));
                } else {
                    result.set(measurementservice.getUserProperties(origin, name, includeInternal, config));
                }
                // Reached only when the remote call returned without a RemoteException.
                service.recordServiceActivity();
            }
            catch(RemoteException exception) {
                service.getLogger().error.log("(legacy) Failed to get user properties; remote exception", null, origin, exception);
                result.set(Collections.emptyList());
            }
            finally {
                result.notify();
            }
        }
    }
}
