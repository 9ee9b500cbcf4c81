/*
 * Spreads startup scheduling over three stages with short delays between them. The first starts
 * ads and remote config, the second queues background workers and a daily cleanup, and the third
 * sets up the photo picker on the main thread. Each stage logs its own duration in milliseconds.
 * As a suspend extension it must run inside a coroutine, and the delays suspend instead of
 * blocking the thread.
 */
package app.di

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.background.AudioMigrationWork
import com.zenvovo.phoneapp.background.RecentlyDeletedCleanupWorker
import com.zenvovo.phoneapp.background.RefreshWidgetsWorker
import com.zenvovo.phoneapp.utils.advertisment.AdsInitialization
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration
import app.cache.ReminderScheduler
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker
import utils.ViewUtils

suspend fun AppClass.scheduleStartupWork() {
    AdsInitialization.initAsync(this)

    delay(450L)
    val remoteConfigStartedAt = System.currentTimeMillis()
    // A failure in scheduleRemoteConfigWork is only printed, and the later stages still run.
    try {
        scheduleRemoteConfigWork()
        Unit
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        Result.failure<Unit>(throwable)
    }
    ViewUtils.log(
        "ANR_HARDEN startup remote config scheduled in ${System.currentTimeMillis() - remoteConfigStartedAt}ms"
    )

    delay(200L)
    val workerStartedAt = System.currentTimeMillis()
    ReminderScheduler.enqueueUniqueWork(AudioMigrationWork::class.java, "audio_migration")
    ReminderScheduler.scheduleReminder()
    ReminderScheduler.enqueueUniqueWork(RefreshWidgetsWorker::class.java, "refresh_widget")
    // First cleanup runs at the next 3 AM: today if it is not yet 3, otherwise tomorrow
    val time = DateTime()
    // Example: at 01:30 the delay is 90 minutes, and at 15:00 it is 720 minutes, up to 03:00 the
    // next day. standardMinutes drops leftover seconds.
    val initialDelay = if (time.hourOfDay < 3)
        Duration(DateTime(), DateTime().withTimeAtStartOfDay().plusHours(3)).standardMinutes
    else
        Duration(DateTime(), DateTime().withTimeAtStartOfDay().plusDays(1).plusHours(3)).standardMinutes
    val cleanupRequest = PeriodicWorkRequest.Builder(RecentlyDeletedCleanupWorker::class.java, 24L, TimeUnit.HOURS)
        .setInitialDelay(initialDelay, TimeUnit.MINUTES)
        .addTag("RECENTLY_DELETED_CLEANUP")
        .build()
    // UPDATE keeps the existing unique periodic work and applies this request to it. Scheduling
    // again on every start therefore does not stack duplicate cleanups.
    WorkManager.getInstance(this)
        .enqueueUniquePeriodicWork("RECENTLY_DELETED_CLEANUP", ExistingPeriodicWorkPolicy.UPDATE, cleanupRequest)
    ViewUtils.log(
        "ANR_HARDEN startup workers scheduled in ${System.currentTimeMillis() - workerStartedAt}ms"
    )

    delay(300L)
    val unsplashStartedAt = System.currentTimeMillis()
    // Only this init call is moved to the main dispatcher, and the logged time includes the thread
    // switch.
    withContext(Dispatchers.Main) {
        UnsplashPhotoPicker.init(this@scheduleStartupWork, "YOUR_UNSPLASH_ACCESS_KEY", 30)
    }
    ViewUtils.log(
        "ANR_HARDEN startup unsplash init in ${System.currentTimeMillis() - unsplashStartedAt}ms"
    )
}
