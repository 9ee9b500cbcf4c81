package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import com.zenvovo.phoneapp.background.AlarmReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

// The role of Hilt's generated Hilt_AlarmReceiver: fills the receiver's @Inject fields from the application's
// component before the first broadcast is handled.
abstract class BaseReceiver : BroadcastReceiver() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
    }

    protected fun inject(context: Context) {
        if (injected) return
        synchronized(injectedLock) {
            if (!injected) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as AlarmReceiverInjector)
                    .injectAlarmReceiver(this as AlarmReceiver)
                injected = true
            }
        }
    }
}
