package com.zenvovo.phoneapp.customize

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.Settings
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.Call
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.sheets.AssignPickerFragment
import com.yalantis.ucrop.UCrop
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AssignTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The sheet's image row: the photo picker hands back the gallery's image, then the crop screen its crop
    private fun choosePhoto(host: Activity, picker: AssignPickerFragment) {
        picker.ui.imageBackground.performClick()
        idle()
        val photo = File(app.cacheDir, "beach.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val crop = shadowOf(host).nextStartedActivityForResult.intent
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        idle()
    }

    private fun nextCallScreen(number: String) = bindCallService(app).let { service ->
        val call = TelecomHost().call(number, Call.STATE_RINGING)
        service.receive(call)
        runBlocking { service.obretiaHelper.loadConfig(call) }!!
    }

    @Test
    fun imageAssignedToAContactIsListedAndShownOnItsCallOnly() {
        val contacts = FakeProvider.contacts()
        contacts.addContact(1, "Alice Moreau", "5550101")
        contacts.add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 1, ContactsContract.Contacts.DISPLAY_NAME to "Alice Moreau",
            ContactsContract.Contacts.PHOTO_URI to null, ContactsContract.Contacts.HAS_PHONE_NUMBER to "1")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = Robolectric.buildActivity(ViewAllAssignedContacts::class.java, Intent(app, ViewAllAssignedContacts::class.java)).setup().get()
        val list = screen.binding.list
        awaitTrue { idle(); list.adapter!!.itemCount == 1 }
        list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")))
        idle()
        choosePhoto(screen, screen.supportFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment)
        awaitTrue { idle(); list.adapter!!.itemCount == 2 }

        val stored = screen.assignedAdapter.currentList[1]
        assertEquals("Alice Moreau", stored.contact_name)
        assertEquals(stored.mediaPath, nextCallScreen("5550101").mediaPath)
        assertFalse(nextCallScreen("5550202").customAssigned)
    }

    // The background page (reached from the share sheet, its crop left) opens the contacts' screen from its preview tile
    @Test
    fun imageAssignedFromTheBackgroundPagesContactsScreenIsShownOnThatContactsCallOnly() {
        val contacts = FakeProvider.contacts()
        contacts.addContact(1, "Alice Moreau", "5550101")
        contacts.add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 1, ContactsContract.Contacts.DISPLAY_NAME to "Alice Moreau",
            ContactsContract.Contacts.PHOTO_URI to null, ContactsContract.Contacts.HAS_PHONE_NUMBER to "1")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val shared = File(app.cacheDir, "shared.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val page = Robolectric.buildActivity(BackgroundPage::class.java, Intent(Intent.ACTION_SEND).setClass(app, BackgroundPage::class.java)
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))).setup().get()
        awaitTrue { idle(); shadowOf(page).peekNextStartedActivityForResult() != null }
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        page.binding.previewOption.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AssignContactsBackground::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(AssignContactsBackground::class.java, started).setup().get()
        screen.binding.addButton.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")))
        idle()
        choosePhoto(screen, screen.supportFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment)
        awaitTrue { idle(); screen.adapter.itemCount == 1 }

        val stored = screen.adapter.currentList[0]
        assertEquals("Alice Moreau" to "MEDIA_IMAGE", stored.contact_name to stored.mediaType)
        assertEquals(stored.mediaPath, nextCallScreen("5550101").mediaPath)
        assertFalse(nextCallScreen("5550202").customAssigned)
    }

    @Test
    fun imageAssignedToAGroupIsStoredShownForItsMembersCallsAndRemoved() {
        val (main, detail) = familyDetail(app)
        detail.tapBackgroundMenu()
        val picker = detail.childFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment
        choosePhoto(main, picker)
        awaitTrue { idle(); detail.stored() != null }

        val stored = detail.stored()!!
        assertEquals("MEDIA_IMAGE", stored.mediaType)
        assertTrue(File(stored.mediaPath).exists())

        // the next call from the group's member has it as its call-screen background (shown by its call screen); another caller's has not
        val aliceScreen = nextCallScreen("5550101")
        assertEquals(stored.mediaPath, aliceScreen.mediaPath)
        assertTrue(aliceScreen.isGroup)
        val callScreen = Robolectric.buildActivity(MainCallActivity::class.java, Intent(app, MainCallActivity::class.java)).setup().get()
        awaitTrue { idle(); callScreen.binding.callBackground.drawable != null }
        assertFalse(nextCallScreen("5550202").customAssigned)

        // the menu now offers to change or remove it; removing asks first
        awaitTrue { idle(); detail.assignedContacts != null }
        detail.tapBackgroundMenu()
        val options = detail.childFragmentManager.findFragmentByTag("assigned_option")!!
        options.requireView().findViewById<View>(R.id.delete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { idle(); detail.stored() == null }
        assertNull(detail.stored())
    }

    // The group's ringtone row opens the ringtone screen: custom audio, a song picked and trimmed, saved; the Jolt ringer
    // rings the member's next call with it and another caller's with the default ringtone
    @Test
    @Config(shadows = [OneFramePerSecondExtractor::class])
    fun customAudioTrimmedOnTheRingtoneScreenRingsTheGroupMembersCallsOnly() {
        val (main, detail) = familyDetail(app)
        detail.tapBackgroundMenu()
        val picker = detail.childFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment
        picker.ui.rintoneSetting.performClick()
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(RingtoneSettingActivity::class.java, asked).setup().get()
        screen.binding.customRingtone.performClick()
        screen.binding.selectCustomRingtone.performClick()
        val song = File(app.cacheDir, "song.m4a").apply { writeBytes(ByteArray(10) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(song.path)), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))
        val trim = shadowOf(screen).nextStartedActivityForResult.intent
        val trimmer = Robolectric.buildActivity(ActAudioTrimmer::class.java, trim).setup().get()
        idle()
        trimmer.binding.actionButton.performClick()
        awaitTrue { trimmer.isFinishing }
        shadowOf(screen).receiveResult(trim, Activity.RESULT_OK, shadowOf(trimmer).resultIntent)
        screen.binding.saveRingtone.performClick()
        shadowOf(main).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        picker.ui.saveConfig.performClick()
        awaitTrue { idle(); detail.stored() != null }

        val tone = Uri.parse(detail.stored()!!.ringingMediaPath)
        assertEquals("RINGING_TYPE_AUDIO", detail.stored()!!.ringingType)
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), File(tone.path!!).readBytes())
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(10_000, 0))
        assertEquals(tone, ringtoneOfNextCall("5550101"))
        assertEquals(Settings.System.DEFAULT_RINGTONE_URI, ringtoneOfNextCall("5550202"))
    }

    // The ringtone the Jolt ringer rings a call from [number] with; the call then ends
    private fun ringtoneOfNextCall(number: String): Uri? {
        val (telecom, service) = TelecomHost() to bindCallService(app)
        val call = telecom.call(number, Call.STATE_RINGING).also { service.receive(it) }
        val tone = service.ringtoneService!!.ringtone?.uri
        telecom.setState(call, Call.STATE_DISCONNECTED)
        shadowOf(service).removeCall(call)
        service.onCallRemoved(call)
        return tone
    }

    @Test
    fun recorderHandsBackItsRecording() {
        val recorder = Robolectric.buildActivity(AudioRecorder::class.java, Intent(app, AudioRecorder::class.java)).setup().get()
        recorder.binding.recordBtn.performClick()
        assertTrue(recorder.isRecording)
        recorder.binding.recordBtn.performClick()
        assertTrue(recorder.binding.done.isShown)
        recorder.binding.done.performClick()
        val result = shadowOf(recorder).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)
        assertTrue(File(result.getStringExtra("path")!!).exists())
        assertTrue(recorder.isFinishing)
    }
}
