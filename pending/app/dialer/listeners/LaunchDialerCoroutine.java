/*
 * Function that, when invoked, launches a ServiceInfoTask for the held ServiceInfo and dialer
 * activity through CoroutineLauncher.launch and returns Unit.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;

import coroutines.CoroutineLauncher;
import lang.Unit;
import functions.Function0;
import service.ServiceInfo;

public final class LaunchDialerCoroutine implements Function0 {
    public final DialerActivityv2 activity;
    public final ServiceInfo dialerComponent;


    public LaunchDialerCoroutine(DialerActivityv2 activity, ServiceInfo dialerComponent) {
        this.activity = activity;
        this.dialerComponent = dialerComponent;
    }

    @Override
    public  final Object invoke() {
        boolean sDialerReady = DialerActivityv2.sDialerReady;
        // This launch call matches the kind 0 branch of SelectionClickListener, so both start the
        // same task for a given ServiceInfo.
        CoroutineLauncher.launch(androidx.lifecycle.x_2.q(this.activity), null, null, new ServiceInfoTask(this.dialerComponent, this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
