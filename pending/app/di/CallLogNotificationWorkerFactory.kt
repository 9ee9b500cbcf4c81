package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationWork
import x1.b_2

class CallLogNotificationWorkerFactory: b_2 {
    override fun a(appContext: Context, params: WorkerParameters): ListenableWorker {
        return CallLogNotificationWork(appContext, params)
    }
}
