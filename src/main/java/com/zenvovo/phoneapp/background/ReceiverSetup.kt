/*
 * Asks ReminderScheduler to schedule the reminder and uses nothing from the scope.
 */
package com.zenvovo.phoneapp.background

import app.cache.ReminderScheduler
import kotlinx.coroutines.CoroutineScope

class ReceiverSetup : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReminderScheduler.scheduleReminder()
    }
}
