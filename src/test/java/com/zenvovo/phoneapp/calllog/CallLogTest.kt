package com.zenvovo.phoneapp.calllog

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager
import android.os.Looper
import android.provider.CallLog
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import actions.RecentMenuBuilder
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationsService
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy
import kotlinx.coroutines.runBlocking
import models.RecentCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CallLogTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun FakeProvider.call(number: String, daysAgo: Int = 0) = add(CallLog.Calls.CONTENT_URI,
        CallLog.Calls.NUMBER to number, CallLog.Calls.CACHED_NAME to "", CallLog.Calls.TYPE to CallLog.Calls.INCOMING_TYPE,
        CallLog.Calls.DATE to System.currentTimeMillis() - daysAgo * 86_400_000L, CallLog.Calls.DURATION to 30,
        CallLog.Calls.NEW to 0, CallLog.Calls.IS_READ to 1, CallLog.Calls.COUNTRY_ISO to "US", CallLog.Calls.FEATURES to 0)

    private lateinit var main: DialerActivityv2

    private fun recentsTab(): RecentTabFragment {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_recents
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as RecentTabFragment
    }

    private fun RecentTabFragment.calls() = adapter!!.currentList.filterIsInstance<RecentCall>()

    // The shown row at this position of the list (0 is the first day's header), the list laid out first
    private fun RecentTabFragment.row(position: Int = 1) =
        binding.list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(position)!!.itemView

    // The search bar's overflow menu (or the popup menu that [opener] opens), the item with this title chosen
    private fun overflow(title: Int, opener: View = main.binding.searchBar.more) {
        opener.performClick()
        idle()
        val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as android.view.ViewGroup).getChildAt(0) as ListView }
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == main.getString(title) }
        list.performItemClick(null, position, 0)
        idle()
    }

    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun removedCallsAreRestoredOrDeletedForGoodInRecentlyDeleted() {
        val log = FakeProvider.callLog().apply { call("5550101"); call("5550202", 1) }
        val recents = recentsTab()
        awaitTrue { recents.calls().size == 2 }
        val trash = DhunDb.getDatabase(app).recentlyDeletedCallLogDao()
        recents.calls().forEachIndexed { i, call ->
            RecentMenuBuilder(0, 0, main, recents, call).entries().single { it.title == main.getString(R.string.remove_from_recents) }.action()
            awaitTrue { runBlocking { trash.observeAll().size } == i + 1 && log.rows["calls"].orEmpty().size == 1 - i }
        }

        overflow(R.string.recently_deleted)
        val deleted = Robolectric.buildActivity(RecentlyDeletedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = deleted.findViewById<RecyclerView>(R.id.list)
        fun rows() = deleted.recentAdapter.currentList.filterIsInstance<RecentCall>()
        awaitTrue { rows().size == 2 }
        fun tick(number: String) {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val position = deleted.recentAdapter.currentList.indexOfFirst { it is RecentCall && it.number == number }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.container).performClick()
        }

        tick("5550101")
        shadowOf(deleted).clickMenuItem(R.id.restore_deleted)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { log.rows["calls"].orEmpty().map { it[CallLog.Calls.NUMBER] } == listOf("5550101") && rows().size == 1 }
        awaitTrue { recents.calls().map { it.number } == listOf("5550101") }

        tick("5550202")
        shadowOf(deleted).clickMenuItem(R.id.delete_deleted_permanently)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { rows().isEmpty() && runBlocking { trash.observeAll().isEmpty() } }
        assertEquals(listOf("5550101"), log.rows["calls"].orEmpty().map { it[CallLog.Calls.NUMBER] })
    }

    @Test
    fun groupCallsByNoneListsEachCallOfANumber() {
        FakeProvider.contacts().addContact(7, "Ingrid Solberg", "5550101")
        FakeProvider.callLog().apply { call("5550101"); call("5550101") }
        val recents = recentsTab()
        awaitTrue { recents.calls().size == 1 }
        overflow(R.string.group_calls_by)
        val groupBy = Robolectric.buildActivity(GroupCallsBy::class.java, shadowOf(main).nextStartedActivity).setup().get()
        groupBy.findViewById<RadioButton>(R.id.by_none).performClick()
        idle()
        awaitTrue { recents.calls().size == 2 }
        assertEquals("GRP_BY_NONE", main.joltPreference.sharedPreferences.getString("RECENT_CALLS_GRP_BY", null))
        // a saved contact's row knows its contact: its photo and its menu's "View contact" open the contact's details
        awaitTrue { recents.row(); recents.calls().all { it.contactId == 7 } }
        recents.row().findViewById<View>(R.id.photo).performClick()
        assertEquals(7, shadowOf(main).nextStartedActivity.getIntExtra("CONTACT_ID", 0))
        overflow(R.string.view_contact, recents.row().findViewById(R.id.menu_icon))
        assertEquals(7, shadowOf(main).nextStartedActivity.getIntExtra("CONTACT_ID", 0))
    }

    @Test
    fun listStyleChosenInItsDialogIsSavedAndLaysOutTheRecents() {
        FakeProvider.callLog().apply { call("5550101") }
        val recents = recentsTab()
        awaitTrue { recents.calls().size == 1 }
        overflow(R.string.list_style)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.compact_style).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { recents.adapter!!.recentsStyle == "RECENT_STYLE_COMPACT" }
        assertEquals("RECENT_STYLE_COMPACT", main.joltPreference.getListStyle())
        // the compact row: the name with the call's time on one line
        assertEquals(LinearLayout.HORIZONTAL, recents.row().findViewById<LinearLayout>(R.id.details).orientation)
    }

    @Test
    fun clearRecentsFromTheOverflowEmptiesTheRecents() {
        FakeProvider.callLog().apply { call("5550101"); call("5550202") }
        val recents = recentsTab()
        awaitTrue { recents.calls().size == 2 }
        val bar = recents.binding.tl.toolbar
        assertEquals(View.GONE, recents.binding.tl.root.visibility)
        overflow(R.string.clear_recent)
        assertEquals(View.VISIBLE, recents.binding.tl.root.visibility)
        bar.menu.performIdentifierAction(R.id.clear_all, 0)
        idle()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        awaitTrue { recents.calls().isEmpty() }
        // its close ends it
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertEquals(View.GONE, recents.binding.tl.root.visibility)
    }

    @Test
    fun missedCallLeavesTheNotificationWhoseCallBackReachesTelecom() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE)
        val log = FakeProvider.callLog()
        listOf("5550303", "5550404").forEachIndexed { i, number -> log.add(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER to number,
            CallLog.Calls.TYPE to CallLog.Calls.MISSED_TYPE, CallLog.Calls.NEW to 1, CallLog.Calls.NUMBER_PRESENTATION to CallLog.Calls.PRESENTATION_ALLOWED,
            CallLog.Calls.COUNTRY_ISO to "US", CallLog.Calls.DATE to System.currentTimeMillis() - i * 60_000L) }
        // Telecom tells the default phone app about the missed calls, naming the last caller
        app.sendBroadcast(Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION).setPackage(app.packageName)
            .putExtra(TelecomManager.EXTRA_NOTIFICATION_COUNT, 2).putExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER, "5550404"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.any { shadowOf(it).contentText == "5550303" } }

        val callBack = notifications.allNotifications.first { shadowOf(it).contentText == "5550303" }.actions
            .single { it.title == app.getString(R.string.notification_missedCall_call_back) }
        Robolectric.buildService(CallLogNotificationsService::class.java, shadowOf(callBack.actionIntent).savedIntent).create().startCommand(0, 1)
        val telecom = app.getSystemService(TelecomManager::class.java)
        assertEquals(Uri.fromParts("tel", "5550303", null), shadowOf(telecom).onlyOutgoingCall.address)
    }
}
