package com.zenvovo.phoneapp.contacts

import android.Manifest
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.net.Uri
import android.os.Looper
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import biz.obretia.ctunesdialer.fragments.ContactsFragment
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity
import biz.obretia.callingtunes.modules.dialer.activities.OnlyDialerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun FakeProvider.call(number: String) = add(CallLog.Calls.CONTENT_URI,
        CallLog.Calls.NUMBER to number, CallLog.Calls.CACHED_NAME to "", CallLog.Calls.TYPE to CallLog.Calls.INCOMING_TYPE,
        CallLog.Calls.DATE to System.currentTimeMillis(), CallLog.Calls.DURATION to 30,
        CallLog.Calls.NEW to 0, CallLog.Calls.IS_READ to 1, CallLog.Calls.COUNTRY_ISO to "US", CallLog.Calls.FEATURES to 0)

    // The contacts tab of the main screen, its first row tapped: the details screen it starts
    private fun openFromContactsTab(): ContactDetailActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_contacts
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val contacts = host.childFragmentManager.primaryNavigationFragment as ContactsFragment
        awaitTrue { contacts.contactsAdapter.itemCount == 1 }
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.contacts_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Robolectric.buildActivity(ContactDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun ContactDetailActivity.menu(id: Int) {
        shadowOf(this).clickMenuItem(id)
        idle()
    }

    @Test
    fun contactOpensWithItsNumbersAndRecentCallsAndCallsTheTappedNumber() {
        FakeProvider.contacts().apply {
            addContact(1, "Alice Moreau", "5550101")
            addContact(1, "Alice Moreau", "5550199")
        }
        FakeProvider.callLog().apply { call("5550101"); call("5550199") }
        val detail = openFromContactsTab()
        awaitTrue { detail.binding.numbers.childCount == 2 && detail.binding.callLogsRecycler.adapter?.itemCount == 2 }
        assertEquals("Alice Moreau", detail.binding.contactName.text.toString())
        assertEquals(listOf("5550101", "5550199"), (0..1).map { detail.binding.numbers.getChildAt(it).findViewById<TextView>(R.id.number).text.toString() })

        // all the contact's calls on their own screen
        detail.findViewById<View>(R.id.see_all_calls).performClick()
        val history = Robolectric.buildActivity(ContactCallHistory::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        awaitTrue { history.findViewById<RecyclerView>(R.id.call_history_list).adapter?.itemCount == 2 }

        detail.binding.numbers.getChildAt(1).performClick()
        idle()
        val telecom = app.getSystemService(TelecomManager::class.java)
        assertEquals(Uri.fromParts("tel", "5550199", null), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun deleteRemovesTheContactAndBlockPutsItsNumberInTheBlockedList() {
        val contacts = FakeProvider.contacts().apply {
            addContact(1, "Alice Moreau", "5550101")
            add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 1, ContactsContract.Contacts.STARRED to 0)
        }
        val blocked = FakeProvider.blocked()
        // Settings' name format "Surname first" (saved by the configuration page) names it by its alternative name
        ViewUtils.getPreferences(app).edit().putBoolean("start_name_with_surname", true).commit()
        val detail = openFromContactsTab()
        awaitTrue { detail.contact != null }
        assertEquals("Moreau, Alice", detail.binding.contactName.text.toString())

        detail.menu(R.id.action_block)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { blocked.rows["blocked"].orEmpty().any { it[BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER] == "5550101" } }

        detail.menu(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { detail.isFinishing }
        assertTrue(contacts.rows["contacts"].isNullOrEmpty())
    }

    @Test
    fun speedDialNumberSetForKey3IsCalledByALongPressOf3() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        FakeProvider.contacts().apply {
            addContact(1, "Alice Moreau", "5550101")
            add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 1, ContactsContract.Contacts.DISPLAY_NAME to "Alice Moreau",
                ContactsContract.Contacts.PHOTO_URI to null, ContactsContract.Contacts.HAS_PHONE_NUMBER to "1")
        }
        // the calls & SIM settings page's speed-dial preference opens the screen
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        for (key in listOf("call_sim", "manage_speed_dial")) {
            (settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat)
                .findPreference<Preference>(key)!!.performClick()
            idle()
        }
        val speedDial = Robolectric.buildActivity(ManageSpeedDialActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val keys = speedDial.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val key3 = speedDial.speedDialList.indexOfFirst { it.series == 3 }
        keys.findViewHolderForAdapterPosition(key3)!!.itemView.performClick()
        // the contacts app answers the picker with the contact (the contacts permission is granted)
        val pick = shadowOf(speedDial).nextStartedActivityForResult
        shadowOf(speedDial).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)))
        idle()
        assertEquals("5550101", speedDial.speedDialList[key3].number)

        val pad = Robolectric.buildActivity(OnlyDialerActivity::class.java).setup().get().findViewById<View>(R.id.frame_layout)
        idle()
        pad.findViewWithTag<View>("3").performLongClick()
        idle()
        val telecom = app.getSystemService(TelecomManager::class.java)
        assertEquals(Uri.fromParts("tel", "5550101", null), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun contactPickerAddsTheTickedContactToANewNote() {
        FakeProvider.contacts().addContact(1, "Alice Moreau", "5550101")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_notes
        idle()
        main.findViewById<View>(R.id.add_new_note).performClick()
        val note = Robolectric.buildActivity(NotesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        note.binding.fab.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val pickIntent = shadowOf(note).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContactPickerActivity::class.java, pickIntent.intent).setup().get()
        awaitTrue { picker.contactsAdapter.itemCount == 1 }
        picker.binding.list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.binding.done.performClick()
        shadowOf(note).receiveResult(pickIntent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals(listOf("5550101"), note.note.calls.map { it.number })
    }
}
