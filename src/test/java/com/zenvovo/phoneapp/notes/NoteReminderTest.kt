package com.zenvovo.phoneapp.notes

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import utils.formatDateTimeUpper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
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

    @Test
    fun reminderNotificationsPlusTenMinutesMovesTheReminderTenMinutesOn() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val dao = DhunDb.getDatabase(app).joltNotesDao()
        // a note id of its own: the receiver shows one note's reminder at most once in 20 s
        val id = dao.insertNoteForId(JoltNotes(id = 16, title = "Pay rent", note = "before noon", reminderTimeMillis = 1L)) as Long
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction("NOTES_REMIND_NOW").putExtra("NOTES_ID", id))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.any { shadowOf(it).contentText == "before noon" } }
        val reminder = notifications.allNotifications.first { shadowOf(it).contentText == "before noon" }
        val plusTen = reminder.actions.first { it.title == app.getString(R.string._10_minutes) }
        val sent = System.currentTimeMillis()
        plusTen.actionIntent.send()
        awaitTrue { runBlocking { dao.getNoteById(id) }!!.reminderTimeMillis > sent }
        val moved = dao.getNoteById(id)!!.reminderTimeMillis - sent
        assertTrue("moved by $moved ms", moved in 600_000L..610_000L)
    }

    @Test
    fun noteGetsItsReminderFromTheScreenAndMessagesItsCallerFromTheCallersCard() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val dao = DhunDb.getDatabase(app).joltNotesDao()
        runBlocking { dao.insertNoteForId(JoltNotes(title = "Call back", notesFrom = "NOTE_FROM_CALL",
            calls = mutableListOf(CallerInfo(name = "Alice", number = "5550101")))) }
        // the note tapped in the notes tab opens the note screen
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_notes
        shadowOf(Looper.getMainLooper()).idle()
        // the tab's add button opens a new note, whose toolbar's add contact opens the contact picker
        main.findViewById<android.view.View>(R.id.add_new_note).performClick()
        val added = Robolectric.buildActivity(NotesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(added.binding.toolbar.toolbar.menu.findItem(R.id.action_add_contact).isVisible)
        added.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.action_add_contact, 0)
        assertEquals("com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity", shadowOf(added).nextStartedActivity.component!!.className)
        val list = main.findViewById<RecyclerView>(R.id.list)
        awaitTrue { list.adapter!!.itemCount > 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).itemViewType == 4 }.performClick()
        val screen = Robolectric.buildActivity(NotesActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val notes = screen.get()

        notes.binding.footer.performClick()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        assertTrue(notes.note.reminderTimeMillis > System.currentTimeMillis())
        assertEquals(notes.formatDateTimeUpper(notes.note.reminderTimeMillis), notes.binding.caption.text.toString())

        notes.binding.searchBar.performClick()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        assertEquals(Uri.fromParts("smsto", "5550101", null), shadowOf(notes).nextStartedActivity.data)

        screen.pause()
        awaitTrue { runBlocking { dao.fetchAllNotes() }.orEmpty().map { it.title } == listOf("Call back") }
        // the saved note's toolbar deletes it
        assertTrue(notes.binding.toolbar.toolbar.menu.findItem(R.id.action_delete).isVisible)
        notes.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitTrue { runBlocking { dao.fetchAllNotes() }.isNullOrEmpty() && notes.isFinishing }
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
