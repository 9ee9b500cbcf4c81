package com.zenvovo.phoneapp.notes

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.background.AlarmReceiver
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.data.room.DhunDb
import kotlinx.coroutines.runBlocking
import com.zenvovo.phoneapp.forgetAppSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteReminderTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    @Test
    fun alarmForANoteShowsItsReminderNotification() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val id = DhunDb.getDatabase(app).joltNotesDao().insertNoteForId(JoltNotes(title = "Pay rent", note = "before noon", reminderTimeMillis = 1L)) as Long
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction("NOTES_REMIND_NOW").putExtra("NOTES_ID", id))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.any { shadowOf(it).contentText == "before noon" } }
        assertEquals(listOf("Pay rent"), notifications.allNotifications.filter { shadowOf(it).contentText == "before noon" }.map { shadowOf(it).contentTitle })
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
