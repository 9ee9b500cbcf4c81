package com.zenvovo.phoneapp.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.data.room.DhunDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.zenvovo.phoneapp.forgetAppSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DhunDbTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(context)

    @Test
    fun noteIsSavedReadUpdatedSearchedAndDeleted() = runBlocking {
        val dao = DhunDb.getDatabase(context).joltNotesDao()
        val note = JoltNotes(
            title = "Call back", note = "about the invoice", notesFrom = "NOTE_FROM_CALL",
            reminderTimeMillis = 5_000L, calls = mutableListOf(CallerInfo(7, "Ann", "+15550100")),
        )
        val id = dao.insertNoteForId(note) as Long
        val stored = dao.getNoteById(id) as JoltNotes
        assertEquals("Ann", stored.calls.single().displayName)
        assertEquals(listOf(stored), dao.fetchAllNotes())

        dao.insertNote(stored.copy(note = "invoice paid", notified = true))
        assertEquals("invoice paid", (dao.getNoteById(id) as JoltNotes).note)
        assertEquals(emptyList<JoltNotes>(), dao.fetchAllNotes())
        assertEquals(listOf(id), (dao.searchNotes("paid") as List<JoltNotes>).map { it.id })
        assertEquals(emptyList<JoltNotes>(), dao.searchNotes("dentist"))

        dao.deleteNote(stored)
        assertNull(dao.getNoteById(id))
    }

    @Test
    fun recentlyDeletedLogsAreKeptAndPurgedBeforeADate() = runBlocking {
        val dao = DhunDb.getDatabase(context).recentlyDeletedCallLogDao()
        dao.insertAll(listOf(deletedLog("+1555001", deletedAt = 100L), deletedLog("+1555002", deletedAt = 900L)))
        val all = dao.observeAll() as List<RecentlyDeletedCallLog>
        assertEquals(listOf("+1555002", "+1555001"), all.map { it.phoneNumber })
        assertEquals(listOf("+1555001"), (dao.getByIds(listOf(all[1].trashId)) as List<RecentlyDeletedCallLog>).map { it.phoneNumber })

        dao.deleteOlderThan(500L)
        assertEquals(listOf("+1555002"), (dao.observeAll() as List<RecentlyDeletedCallLog>).map { it.phoneNumber })
        dao.deleteByIds(listOf(all[0].trashId))
        assertEquals(emptyList<RecentlyDeletedCallLog>(), dao.observeAll())
    }

    @Test
    fun categoriesAndAssignedContactsAreStoredAndQueried() = runBlocking {
        val db = DhunDb.getDatabase(context)
        val categories = db.categoriesDao()
        categories.insertCategories(listOf(Categories(category_name = "Beach", category_images = "a,b", category_owner = "category_owner_user")))
        categories.deleteCategory(Categories(category_name = "Beach", category_images = ""))
        assertEquals("a,b", io { categories.getCategoryByName("Beach") }!!.category_images)
        assertEquals(1, categories.countCategories())
        assertEquals(listOf("Beach"), io { categories.getCategoriesWithImages() }.map { (it as Categories).category_name })

        val contacts = db.assignedContactsDao()
        contacts.insertAssignedContact(AssignedContacts(contact_id = "42", contact_name = "Bo", contact_number = "+1555003", type = "CB_CATEGORY", categoryName = "Beach"))
        contacts.insertAssignedContact(AssignedContacts(contact_id = "grp_3", assignedType = "ASSIGNED_GROUP", groupId = 3))
        assertEquals("Bo", (contacts.getAssignedContactByNumber("42") as AssignedContacts).contact_name)
        assertEquals(listOf("42"), (contacts.loadByCategoryName("Beach") as List<AssignedContacts>).map { it.contact_id })
        assertEquals(listOf("42"), (contacts.loadContactAssignments() as List<AssignedContacts>).map { it.contact_id })
        assertEquals("grp_3", (contacts.getAssignedContactById(3) as AssignedContacts).contact_id)

        categories.deleteCategoryByName("Beach")
        assertNull(io { categories.getCategoryByName("Beach") })
    }

    @Test
    fun databaseFromTheFirstVersionIsMigratedWithItsRows() = runBlocking {
        val file = context.getDatabasePath("phoneapp_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `Categories` (`auto_id` TEXT NOT NULL, `category_images` TEXT NOT NULL, `category_name` TEXT NOT NULL, `category_owner` TEXT NOT NULL, `category_type` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`category_name`))")
            old.execSQL("CREATE TABLE `DownloadFile` (`url` TEXT NOT NULL, `path` TEXT NOT NULL, `downloadAttempt` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO Categories VALUES ('1', 'img1', 'Sunset', 'user', 'category_custom', 10)")
            old.version = 1
        }
        val db = DhunDb.getDatabase(context)
        assertEquals("img1", io { db.categoriesDao().getCategoryByName("Sunset") }!!.category_images)
        val noteId = db.joltNotesDao().insertNoteForId(JoltNotes(title = "after update")) as Long
        assertEquals("after update", (db.joltNotesDao().getNoteById(noteId) as JoltNotes).title)
        assertEquals(9, io { db.openHelper.readableDatabase.version })
    }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    private fun deletedLog(number: String, deletedAt: Long) = RecentlyDeletedCallLog(
        phoneNumber = number, cachedName = "", cachedPhotoUri = "", callDateMillis = deletedAt, phoneAccountId = "", deletedAtMillis = deletedAt,
    )
}
