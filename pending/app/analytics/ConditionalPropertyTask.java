/*
 * Runnable that takes the processor's measurement component, checks availability, starts it,
 * builds app metadata and queues a UserPropertiesFetcher carrying the caller's AtomicReference,
 * app id, origin and trackAll flag. The result therefore arrives in that reference later, not as a
 * return value of run.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyTask implements Runnable {
    public final AtomicReference resultHolder;
    public final boolean trackAll;
    public final String appId;
    public final EventProcessor processor;
    public final String origin;

    public ConditionalPropertyTask(EventProcessor processor, AtomicReference atomicReference, String appId, String origin, boolean trackAll) {
        this.resultHolder = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.trackAll = trackAll;
        this.processor = processor;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurement = ((AppContext) processor.appContext).getAppMeasurement();
        appMeasurement.checkAvailable();
        // Started before metadata is built and before any work is queued on the service.
        appMeasurement.ensureStarted();

        AppMetadata appMetadata = appMeasurement.buildAppMetadata(false);
        appMeasurement.runOnService(new UserPropertiesFetcher(appMeasurement, this.resultHolder, this.appId, this.origin, appMetadata, this.trackAll));
    }
}
