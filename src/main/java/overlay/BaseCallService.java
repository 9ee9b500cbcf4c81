package overlay;

import android.app.Service;

import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di.ComponentHolder;

/** The Hilt base of RingtoneService (what Hilt generates as Hilt_RingtoneService): injects the service when it is created. */
public abstract class BaseCallService extends Service implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ComponentHolder.ServiceComponentImpl) generatedComponent()).injectRingtoneService((RingtoneService) this);
        }
    }
}
