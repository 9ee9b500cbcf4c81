/*
 * Supplies the ServiceManager for the dialer screen. It builds a single ServiceComponent on first
 * use, keeps it in the static ServiceComponentHolder.component, and asks that component's
 * managerProvider for the manager.
 */
package app.dialer.listeners;

import android.content.Context;

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;

import functions.Function0;
import provider.ContextProvider;
import service.ServiceComponent;
import service.ServiceComponentHolder;
import service.ServiceManager;

public final class DialerServiceProvider implements Function0 {
    public final DialerActivityv2 activity;

    public DialerServiceProvider(DialerActivityv2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        boolean sDialerReady = DialerActivityv2.sDialerReady;
        ServiceComponent component;
        // Creates the shared component once, preferring the application context
        synchronized (ServiceComponentHolder.class) {
            // The check and the creation happen under the class lock, so two concurrent callers
            // cannot each build a component; the first creates it and later calls reuse it.
            if (ServiceComponentHolder.component == null) {
                Context applicationContext = context.getApplicationContext();
                // The application context is preferred because the component is stored statically;
                // the activity itself is used only if getApplicationContext returns null.
                ContextProvider contextProvider = new ContextProvider(applicationContext != null ? applicationContext : context);
                ServiceComponentHolder.component = new ServiceComponent(contextProvider);
            }
            component = ServiceComponentHolder.component;
        }
        // The cast assumes managerProvider yields a ServiceManager.
        return (ServiceManager) component.managerProvider.get();
    }
}
