package receivers

import com.zenvovo.phoneapp.background.AlarmReceiver

// Implemented by the application's component (AppComponent.injectAlarmReceiver).
interface AlarmReceiverInjector {
    fun injectAlarmReceiver(alarmReceiver: AlarmReceiver)
}
