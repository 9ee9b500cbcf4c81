/*
 * Applies a new default data-collection setting to the owner's AppContext, logs how it compares
 * with the earlier default and with the measurement-enabled state, then calls finishUpdate on the
 * owner.
 */
package app.analytics;

public final class DataCollectionSetter implements Runnable {
    public final boolean enabled;
    public final EventProcessor owner;

    public DataCollectionSetter(EventProcessor eventprocessor, boolean flag) {
        enabled = flag;
        owner = eventprocessor;
    }

    public final void run() {
        AppContext appcontext = (AppContext)owner.appContext;
        // Measurement state read before the default changes, so the check below can compare old
        // and new.
        boolean flag = appcontext.isMeasurementEnabled();
        // A null default counts as false.
        boolean flag1 = appcontext.dataCollectionDefault != null && appcontext.dataCollectionDefault.booleanValue();
        appcontext.dataCollectionDefault = Boolean.valueOf(enabled);
        // Logging only; the run continues even when the value was already set.
        if(flag1 == enabled) {
            ShowProgressCoroutine logger = appcontext.logger;
            AppContext.requireInitialized(logger);
            logger.debug.log("Default data collection state already set to", Boolean.valueOf(enabled));
        }
        if(appcontext.isMeasurementEnabled() == flag || appcontext.isMeasurementEnabled() != (appcontext.dataCollectionDefault != null && appcontext.dataCollectionDefault.booleanValue())) {
            ShowProgressCoroutine logger = appcontext.logger;
            AppContext.requireInitialized(logger);
            logger.info.log(Boolean.valueOf(enabled), "Default data collection is different than actual status", Boolean.valueOf(flag));
        }
        owner.finishUpdate();
    }
}
