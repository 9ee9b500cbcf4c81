/*
 * Receives broadcasts and hands each intent, with this receiver and the caller's context, to
 * ReceiveActionHandler through GoAsyncHelper.runAsync. The injected repository, notification
 * helper and application context are read by the suspend task classes in this package through
 * their receiver reference. The companion object holds one process-wide coroutine scope and a
 * per-key throttle that callers can share across receiver instances.
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import dagger.hilt.android.qualifiers.ApplicationContext
import app.cache.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import receivers.BaseReceiver
import app.backup3.GoAsyncHelper
import java.util.HashMap
import javax.inject.Inject

class AlarmReceiver : BaseReceiver() {

    @Inject
    lateinit var notesRepo: JoltNotesRepo

    @Inject
    lateinit var notificationUtil: NotificationHelper

    @Inject
    @ApplicationContext
    lateinit var context: Context


    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The work runs through GoAsyncHelper rather than inline, so onReceive returns at once and
        // the intent is handled off the main thread.
        GoAsyncHelper.runAsync(this, ReceiveActionHandler(intent, this, context))
    }

    companion object Throttle {

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private val lock = Any()
        private val lastTriggerTimes = HashMap<String, Long>()

        // Simple concurrent debounce: returns true at most once per interval for the key
        fun tryAcquire(minIntervalMillis: Long, key: String): Boolean {
            // The read, compare and write happen under one lock, so two callers with the same key
            // cannot both pass in the same window.
            synchronized(lock) {
                val now = System.currentTimeMillis()
                // An unseen key counts as last fired at 0, so its first call passes; e.g. with an
                // interval of 5000, last 1000 and now 4000, the gap of 3000 fails and the stored
                // time stays 1000.
                val last = lastTriggerTimes[key] ?: 0L
                if (now - last >= minIntervalMillis) {
                    lastTriggerTimes[key] = now
                    return true
                }
            }
            return false
        }
    }
}
