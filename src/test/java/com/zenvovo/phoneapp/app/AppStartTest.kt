package com.zenvovo.phoneapp.app

import android.os.Looper
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import app.util.CallPreferences
import biz.obretia.callingtunes.modules.dialer.activities.BlockedActivity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.provider.BlockedNumberContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import org.robolectric.shadows.ShadowDialog
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.RecentlyDeletedCleanupWorker
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.data.room.DhunDb
import core.ApplicationModule
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    @Test
    fun appStartsFromTheManifestAndSchedulesItsStartupWork() {
        assertSame(app, AppClass.instance)
        val workManager = WorkManager.getInstance(app)
        for (name in listOf("audio_migration", "refresh_widget", "RECENTLY_DELETED_CLEANUP")) {
            awaitTrue { workManager.getWorkInfosForUniqueWork(name).get().isNotEmpty() }
        }
        val cleanup = workManager.getWorkInfosForUniqueWork("RECENTLY_DELETED_CLEANUP").get().single()
        assertEquals(TimeUnit.HOURS.toMillis(24), cleanup.periodicityInfo!!.repeatIntervalMillis)
        // the delay is whole minutes counted when it was scheduled: its first run falls within minutes of 3 AM
        val firstRun = DateTime(System.currentTimeMillis() + cleanup.initialDelayMillis)
        val threeAm = firstRun.plusMinutes(30).withTimeAtStartOfDay().plusHours(3)
        assertTrue(Math.abs(firstRun.millis - threeAm.millis) < TimeUnit.MINUTES.toMillis(3))
    }

    @Test
    fun workerBuiltByTheAppsFactoryGetsItsRepository() = runBlocking {
        val dao = DhunDb.getDatabase(app).recentlyDeletedCallLogDao()
        val now = System.currentTimeMillis()
        dao.insertAll(listOf(deletedLog(deletedAt = now - TimeUnit.DAYS.toMillis(40)), deletedLog(deletedAt = now)))
        val request = OneTimeWorkRequest.from(RecentlyDeletedCleanupWorker::class.java)
        WorkManager.getInstance(app).enqueue(request)
        awaitTrue { WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state)
        assertEquals(listOf(now), (dao.observeAll() as List<RecentlyDeletedCallLog>).map { it.deletedAtMillis })
    }

    @Test
    fun settingsAreReadBackAfterTheGraphIsBuiltAgain() {
        (app.generatedComponent() as AppComponent).joltPreference.get().inner.edit().putInt("accent_color", 3).commit()
        val restarted = AppComponent(ApplicationModule(app))
        assertEquals(3, restarted.joltPreference.get().accountId.value)
        assertEquals(3, CallPreferences.getPreferences(app)!!.getInt("accent_color", 0))
    }

    @Test
    fun blockedScreenOpensWithItsInjectedFieldsAndTheSavedAccent() {
        val graph = app.generatedComponent() as AppComponent
        graph.joltPreference.get().inner.edit().putInt("accent_color", 3).commit()
        val activity = Robolectric.buildActivity(BlockedActivity::class.java).setup().get()
        assertSame(graph.joltPreference.get(), activity.settings)
        val primary = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(ContextCompat.getColor(app, R.color.accent_3), primary.data)
    }

    @Test
    fun blockedNumberUnblockAsksWithTitleAndMessageThenUnblocks() {
        val blocked = FakeProvider.blocked()
        blocked.add(BlockedNumberContract.BlockedNumbers.CONTENT_URI, BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER to "5550101")
        val activity = Robolectric.buildActivity(BlockedActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        awaitTrue { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unblock).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.unblock_hint, "5550101"), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(app.getString(R.string.unblock_contact_desc), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { blocked.rows["blocked"].isNullOrEmpty() }
    }


    private fun deletedLog(deletedAt: Long) = RecentlyDeletedCallLog(
        phoneNumber = "+1555$deletedAt", cachedName = "", cachedPhotoUri = "", callDateMillis = deletedAt,
        phoneAccountId = "", deletedAtMillis = deletedAt,
    )
}
