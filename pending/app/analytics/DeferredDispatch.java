/*
 * Runnable that hands a conditional property and its app metadata to the object held in field a of
 * the zzic instance. It calls Z first, then chooses the next call by whether the property's value
 * is null.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzic;

public final class DeferredDispatch implements Runnable {
    public final ConditionalProperty service;
    public final AppMetadata callback;
    public final zzic appMeasurement;

    public DeferredDispatch(zzic eventManagerService, ConditionalProperty instantAppInfo, AppMetadata failureHandler) {
        this.service = instantAppInfo;
        this.callback = failureHandler;
        this.appMeasurement = eventManagerService;
    }

    @Override
    public final void run() {
        zzic what = this.appMeasurement;
        what.a.Z();
        ConditionalProperty conditionalProperty = this.service;
        Object obj = conditionalProperty.get();
        AppMetadata appMetadata = this.callback;
        // A null value sends only the property name to o; otherwise v receives the whole property.
        if (obj == null) {
            what.a.o(conditionalProperty.name, appMetadata);
        } else {
            what.a.v(conditionalProperty, appMetadata);
        }
    }
}
