/*
 * Base class giving subclasses checked access to three registry components. Each getter passes its
 * component to ServiceRegistry.checkInitialized before returning it, so the check runs on every
 * call, and the registry's context goes to FailureListener's constructor.
 */
package app.analytics;

import core.FailureListener;

public class ServiceGetters extends FailureListener {
    public final ServiceRegistry services;

    public ServiceGetters(ServiceRegistry serviceLocator) {
        super(serviceLocator.context);
        this.services = serviceLocator;
    }

    public final BackgroundExecutor getBackgroundExecutor() {
        ServiceRegistry.checkInitialized(services.backgroundExecutor);
        return services.backgroundExecutor;
    }

    public final EventDatabase getEventDatabase() {
        ServiceRegistry.checkInitialized(services.eventDatabase);
        return services.eventDatabase;
    }

    public final ConfigManager getConfigManager() {
        ServiceRegistry.checkInitialized(services.configManager);
        return services.configManager;
    }
}
