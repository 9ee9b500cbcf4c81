package com.zenvovo.phoneapp.tabs

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import actions.RecentMenuBuilder
import app.adapters.CallLogAdapter
import app.adapters.GroupListAdapter
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import app.adapters.RecentsAdapter
import app.ui.adapter.NotesAdapter
import biz.obretia.ctunesdialer.fragments.ContactsFragment
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import kotlinx.coroutines.runBlocking
import models.RecentCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainScreen(): DialerActivityv2 {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        return Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
    }

    private fun DialerActivityv2.open(tab: Int): Fragment {
        if (tab == R.id.nav_groups) binding.searchBar.groups.performClick() else binding.bottomNav.selectedItemId = tab
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Fragment.list(id: Int = R.id.list) = requireView().findViewById<RecyclerView>(id)

    private fun FakeProvider.call(number: String, type: Int, daysAgo: Int) = add(CallLog.Calls.CONTENT_URI,
        CallLog.Calls.NUMBER to number, CallLog.Calls.CACHED_NAME to "", CallLog.Calls.TYPE to type,
        CallLog.Calls.DATE to System.currentTimeMillis() - daysAgo * 86_400_000L, CallLog.Calls.DURATION to 30,
        CallLog.Calls.NEW to 0, CallLog.Calls.IS_READ to 1, CallLog.Calls.COUNTRY_ISO to "US", CallLog.Calls.FEATURES to 0)

    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun recentsAreGroupedByDayAndTheirMenuRemovesAndBlocks() {
        val log = FakeProvider.callLog()
        log.call("5550101", CallLog.Calls.INCOMING_TYPE, 0)
        log.call("5550101", CallLog.Calls.INCOMING_TYPE, 0)
        log.call("5550202", CallLog.Calls.OUTGOING_TYPE, 1)
        val blocked = FakeProvider.blocked()
        val activity = mainScreen()
        val recents = activity.open(R.id.nav_recents) as RecentTabFragment
        fun rows() = recents.adapter!!.currentList
        awaitTrue { rows().filterIsInstance<RecentCall>().size == 2 }
        // one row per number and day, under a header per day
        assertEquals(2, rows().filterIsInstance<String>().distinct().size)
        assertEquals(listOf("5550101", "5550202"), rows().filterIsInstance<RecentCall>().map { it.number })
        assertEquals(1, rows().filterIsInstance<RecentCall>().first().groupedCallIds.size)

        // the row's history: the number's calls on the call-history screen
        recents.adapter!!.listener.onAction(CallLogAdapter.CallAction.OpenHistory(rows().filterIsInstance<RecentCall>().first()))
        val history = Robolectric.buildActivity(CallHistory::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val historyList = history.findViewById<RecyclerView>(R.id.list)
        awaitTrue { historyList.adapter?.itemCount?.let { it >= 2 } == true }
        assertEquals("5550101", history.findViewById<android.widget.TextView>(R.id.number).text.toString())

        fun menu(call: RecentCall, title: Int) =
            RecentMenuBuilder(0, 0, activity, recents, call).entries().single { it.title == activity.getString(title) }.action()
        menu(rows().filterIsInstance<RecentCall>().last(), R.string.remove_from_recents)
        val trash = DhunDb.getDatabase(app).recentlyDeletedCallLogDao()
        awaitTrue { runBlocking { (trash.observeAll() as List<RecentlyDeletedCallLog>).map { it.phoneNumber } } == listOf("5550202") }
        awaitTrue { rows().filterIsInstance<RecentCall>().map { it.number } == listOf("5550101") }

        menu(rows().filterIsInstance<RecentCall>().single(), R.string.menu_block)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { blocked.rows["blocked"].orEmpty().any { it[BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER] == "5550101" } }
    }

    @Test
    fun recentsFilteredByCallTypeFromTheFilterIcon() {
        FakeProvider.callLog().apply {
            call("5550101", CallLog.Calls.INCOMING_TYPE, 0)
            call("5550303", CallLog.Calls.MISSED_TYPE, 0)
        }
        val activity = mainScreen()
        val recents = activity.open(R.id.nav_recents) as RecentTabFragment
        awaitTrue { recents.adapter!!.currentList.filterIsInstance<RecentCall>().size == 2 }
        activity.binding.searchBar.filterIcon.performClick()
        idle()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(3)
        awaitTrue { recents.adapter!!.currentList.filterIsInstance<RecentCall>().map { it.number } == listOf("5550303") }
    }

    @Test
    fun emptyCallLogShowsTheEmptyState() {
        FakeProvider.callLog()
        val recents = mainScreen().open(R.id.nav_recents)
        awaitTrue { recents.requireView().findViewById<View>(R.id.placeholder).visibility == View.VISIBLE }
    }

    @Test
    fun contactsAreListedUnderTheirIndexLetterAndStarredOnesInFavourites() {
        FakeProvider.contacts().apply {
            addContact(1, "Alice Moreau", "5550101")
            addContact(2, "Bob Stone", "5550202")
            add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 2, ContactsContract.Contacts.STARRED to 1)
        }
        val activity = mainScreen()
        val contacts = activity.open(R.id.nav_contacts) as ContactsFragment
        awaitTrue { contacts.contactsAdapter.itemCount == 2 }
        assertEquals(listOf("A", "B"), (0..1).map { contacts.contactsAdapter.getSectionText(it).toString() })

        val favourites = activity.open(R.id.nav_fav)
        val adapter = favourites.list().adapter as RecentsAdapter
        awaitTrue { adapter.items.size == 1 }
        assertEquals("Bob Stone", adapter.items.single().getDisplayName())
    }

    @Test
    fun searchBarShowsOnEveryTabWithItsGroupsOnContacts() {
        val activity = mainScreen()
        val bar = activity.binding.searchBar
        for (tab in listOf(R.id.nav_recents, R.id.nav_fav, R.id.nav_notes, R.id.nav_contacts)) {
            activity.open(tab)
            assertTrue("$tab", bar.searchBarCard.isShown && bar.menu.isShown && bar.more.isShown)
            assertEquals("$tab", tab != R.id.nav_notes, bar.filterIcon.isShown)
            assertEquals("$tab", tab == R.id.nav_contacts, bar.groups.isShown)
        }
    }

    @Test
    fun drawerBuyProAndTheNotesAddButtonOpenDeclaredScreens() {
        val activity = mainScreen()
        activity.binding.navView.menu.performIdentifierAction(R.id.drawer_buy_pro, 0)
        activity.open(R.id.nav_notes).requireView().findViewById<View>(R.id.add_new_note).performClick()
        for (started in listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)) {
            assertEquals(started.component, app.packageManager.resolveActivity(started, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) })
        }
    }

    @Test
    fun savedNotesAreListedCountedWhenSelectedAndDeletedByMultiSelect() {
        val dao = DhunDb.getDatabase(app).joltNotesDao()
        runBlocking { listOf("Call the bank", "Buy milk").forEach { dao.insertNoteForId(JoltNotes(title = it, note = "soon")) } }
        val notes = mainScreen().open(R.id.nav_notes)
        val list = notes.list()
        fun listed() = (list.adapter as NotesAdapter).currentList.filterIsInstance<JoltNotes>().map { it.title }.sorted()
        awaitTrue { listed() == listOf("Buy milk", "Call the bank") }
        fun rows() = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }
            .filter { list.getChildViewHolder(it).itemViewType == 4 }
        rows()[0].performLongClick()
        idle()
        rows()[1].performClick()
        idle()
        val toolbar = notes.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("2 selected", toolbar.title.toString())
        toolbar.menu.performIdentifierAction(R.id.action_delete_multi, 0)
        idle()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { listed().isEmpty() }
    }

    @Test
    fun createdGroupIsListedAndShowsItsMembers() {
        val contacts = FakeProvider.contacts()
        contacts.addContact(1, "Alice Moreau", "5550101")
        val groups = mainScreen().open(R.id.nav_groups) as GroupsFragment
        groups.requireView().findViewById<View>(R.id.add_group).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("Family")
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val adapter = groups.list().adapter as GroupListAdapter
        awaitTrue { adapter.currentList.map { it.title } == listOf("Family") }

        val groupId = contacts.rows.getValue("groups").single()["_id"]
        contacts.add(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.CONTACT_ID to 1, ContactsContract.Data.RAW_CONTACT_ID to 1,
            ContactsContract.Data.DISPLAY_NAME to "Alice Moreau", ContactsContract.Data.DATA1 to groupId,
            ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
        contacts.add(ContactsContract.Groups.CONTENT_URI, ContactsContract.Groups._ID to groupId, ContactsContract.Groups.TITLE to "Family")
        groups.list().apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val detail = groups.parentFragmentManager.primaryNavigationFragment!!
        val members = detail.list().adapter as app.adapters.ContactsAdapter
        awaitTrue { members.itemCount == 1 }
        assertTrue(members.getSectionText(0) == "A")
    }

    @Test
    fun renamedGroupShowsItsNewNameInTheList() {
        val contacts = FakeProvider.contacts()
        contacts.add(ContactsContract.Groups.CONTENT_URI, ContactsContract.Groups.TITLE to "Family")
        val groups = mainScreen().open(R.id.nav_groups) as GroupsFragment
        val list = groups.list()
        awaitTrue { (list.adapter as GroupListAdapter).currentList.map { it.title } == listOf("Family") }
        fun shownName() = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.widget.TextView>(R.id.group_name).text.toString()
        assertTrue(shownName().startsWith("Family"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        popup.menu.performIdentifierAction((0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == app.getString(R.string.rename) }.itemId, 0)
        idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("Work")
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { shownName().startsWith("Work") }
    }
}
