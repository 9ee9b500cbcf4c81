/*
 * Records the stored parameters in the tracker with a false flag at the stored timestamp, then
 * clears the tracker's current session. It then starts the measurement component and queues a
 * ServiceTask with a null argument on its service.
 */
package app.analytics;

public final class TimedTrackingTask implements Runnable {
    public final ConditionalProperty2 params;
    public final long timestamp;
    public final SessionTracker tracker;

    public TimedTrackingTask(SessionTracker tracker, ConditionalProperty2 params, long timestamp) {
        this.params = params;
        this.timestamp = timestamp;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        SessionTracker tracker1 = this.tracker;
        long timestamp = this.timestamp;
        tracker1.record(this.params, false, timestamp);
        tracker1.currentSession = null;

        AppMeasurementImpl appMeasurement = ((AppContext) tracker1.appContext).getAppMeasurement();
        appMeasurement.checkAvailable();
        appMeasurement.ensureStarted();
        appMeasurement.runOnService(new ServiceTask(appMeasurement, null));
    }
}
