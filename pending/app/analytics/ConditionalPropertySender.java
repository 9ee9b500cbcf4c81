/*
 * Sends a conditional user property to the remote measurement service when run. With no connected
 * service the data is dropped with an error log; otherwise dispatch receives the service, the
 * filter property or null when ignoreFilter is set, and the app metadata, and service activity is
 * recorded afterwards.
 */
package app.analytics;

public final class ConditionalPropertySender implements Runnable {
    public final AppMetadata config;
    public final boolean ignoreFilter;
    public final ConditionalUserProperty filter;
    public final AppMeasurementImpl service;

    public ConditionalPropertySender(AppMeasurementImpl appmeasurementimpl, AppMetadata appmetadata, boolean flag, ConditionalUserProperty conditionaluserproperty, ConditionalUserProperty conditionaluserproperty1) {
        config = appmetadata;
        ignoreFilter = flag;
        filter = conditionaluserproperty;
        service = appmeasurementimpl;
    }

    public final void run() {
        MeasurementService measurementservice = service.remoteService;
        if(measurementservice == null) {
            service.getLogger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        service.dispatch(measurementservice, ignoreFilter? null : filter, config);
        service.recordServiceActivity();
    }
}
