package com.zenvovo.phoneapp.modules.missedcall

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import notifications.MissedCallNotifier

// Posts the missed-call notification after a call (enqueued by DhunUtil.enqueueCallLogNotification when a call
// was missed). Input: "count", the number of missed calls (-1: the new missed calls of the call log), and
// "number", the caller's number.
class CallLogNotificationWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        MissedCallNotifier.getInstance(applicationContext)
            .showNotifications(inputData.getInt("count", -1), inputData.getString("number").orEmpty())
        return Result.success()
    }
}
