package com.zenvovo.phoneapp.managecalls

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Looper
import android.telecom.Call
import android.telecom.InCallService
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.services.MyCallServiceSystemRingtone
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.modules.welvitro.receiver.CallActionReceiver
import com.zenvovo.phoneapp.receive
import constants.ApiConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import profile.ProfileSaver

@RunWith(RobolectricTestRunner::class)
class ManageCallsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()
    private val db get() = WelviTroDb.getDatabase(app)

    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun profiles() = runBlocking { db.getProfileDao().getAllProfiles() }

    // The drawer's "Manage calls" opens the profiles screen
    private fun openManageCalls(): ManageProfileActivity {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_manage_calls, 0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ManageProfileActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ManageProfileActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun <T : android.app.Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun positive() {
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun AddProfileActivity.fill(name: String, message: String) {
        ui.profileName.setText(name)
        ui.selectAction.performClick()
        latestDialog().listView.performItemClick(null, 0, 0)
        idle()
        ui.rejectMessage.setText(message)
    }

    @Test
    fun addedRejectingProfileActivatedRejectsUnknownCallersWithItsMessageLogsThemAndDeactivates() {
        val screen = openManageCalls()
        screen.ui.fab.performClick()
        val add = next(AddProfileActivity::class.java)
        add.fill("Office", "At the office, call later")
        // scheduled from now for two hours
        add.ui.timeRadioButton.check(R.id.custom_time)
        val start = java.util.Calendar.getInstance().apply { set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        val end = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.HOUR_OF_DAY, 2) }
        for (time in listOf(start, end)) {
            add.ui.customDate.performClick()
            idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(time.get(java.util.Calendar.YEAR), time.get(java.util.Calendar.MONTH), time.get(java.util.Calendar.DATE))
                getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                updateTime(time.get(java.util.Calendar.HOUR_OF_DAY), time.get(java.util.Calendar.MINUTE))
                getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
            }
            idle()
        }
        add.ui.saveProfile.performClick()
        assertTrue(add.isFinishing)
        val saved = profiles().single { it.name == "Office" }
        assertEquals("action_reject_unknown", saved.rejectType)
        assertEquals(start.timeInMillis / 1000, saved.startTime!! / 1000)
        assertEquals(end.timeInMillis / 1000, saved.endTime!! / 1000)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == ApiConstants.START_PROFILE_ACTION && it.triggerAtTime / 1000 == start.timeInMillis / 1000 })

        // the profile is listed; its options activate it
        screen.option("Office", R.id.option_activate)
        positive()
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() }?.name == "Office" }

        // the system ringer's service (the default app ringer's) rejects with the message
        val system = Robolectric.buildService(MyCallServiceSystemRingtone::class.java, Intent(InCallService.SERVICE_INTERFACE)).create().bind()
        val first = telecom.call("+15550600", Call.STATE_RINGING)
        shadowOf(system.get()).addCall(first)
        system.get().onCallAdded(first)
        awaitTrue { "rejectCall:true,At the office, call later" in telecom.requests }
        telecom.setState(first, Call.STATE_DISCONNECTED)
        shadowOf(system.get()).removeCall(first)
        system.get().onCallRemoved(first)
        system.unbind().destroy()
        telecom.requests.clear()

        val service = bindCallService(app)
        val rejected = telecom.call("+15550700", Call.STATE_RINGING)
        service.receive(rejected)
        awaitTrue { "rejectCall:true,At the office, call later" in telecom.requests }
        telecom.setState(rejected, Call.STATE_DISCONNECTED)
        shadowOf(service).removeCall(rejected)
        service.onCallRemoved(rejected)

        // the handled-calls log lists it
        awaitTrue { screen.ui.card.visibility == View.VISIBLE }
        screen.ui.titleText.performClick()
        val log = next(ManagedCalls::class.java)
        awaitTrue { log.ui.list.adapter!!.itemCount == 2 }

        // deactivated from the active profile's card, the next call rings
        screen.ui.subtitleText.performClick()
        positive()
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() } == null }
        telecom.requests.clear()
        service.receive(telecom.call("+15550800", Call.STATE_RINGING))
        awaitTrue { service.ringtoneService?.let { it.ringtone != null || it.player != null } == true }
        assertFalse(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall") })
    }

    @Test
    fun expiredProfileAsksForANewTimeAndIsEdited() {
        runBlocking { db.getProfileDao().insertProfile(Profile(name = "Lunch", action = "action_reject",
            rejectType = "action_reject_all", timeType = "time_custom", time = System.currentTimeMillis() - 60_000)) }
        openManageCalls().option("Lunch", R.id.option_activate)
        assertEquals(app.getString(R.string.time_expired), latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        positive()
        val edit = next(com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity::class.java)
        assertEquals("Lunch", edit.ui.profileName.text.toString())
        edit.ui.profileName.setText("Long lunch")
        edit.ui.saveProfile.performClick()
        awaitTrue { edit.isFinishing }
        assertTrue(profiles().any { it.name == "Long lunch" } && profiles().none { it.name == "Lunch" })
    }

    @Test
    fun withoutTheExactAlarmPermissionAProfileTapAsksForIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val screen = openManageCalls()
        val list = screen.ui.recyclerList
        awaitTrue { list.childCount > 0 }
        list.getChildAt(0).performClick()
        idle()
        assertEquals(app.getString(R.string.permission_required), latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        positive()
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun profileIsDeletedFromItsOptions() {
        val screen = openManageCalls()
        val list = screen.ui.recyclerList
        screen.option(app.getString(R.string.gym_t), R.id.option_delete)
        positive()
        awaitTrue { profiles().none { it.name == app.getString(R.string.gym_t) } }
        awaitTrue { list.children().none { it.findViewById<TextView>(R.id.profile_name).text == app.getString(R.string.gym_t) } }
    }

    @Test
    fun profileShortcutOpensItsActivation() {
        val busy = app.getString(R.string.busy_t)
        openManageCalls().option(busy, R.id.option_shortcut)
        val shortcut = app.getSystemService(android.content.pm.ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals(busy, shortcut.shortLabel)
        Robolectric.buildActivity(ManageProfileActivity::class.java, shortcut.intent).setup()
        awaitTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.activate_profile), latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun profileWithoutANameIsRefusedAndOneManagingRingingRunsUntilTurnedOff() {
        val screen = openManageCalls()
        screen.ui.fab.performClick()
        val add = next(AddProfileActivity::class.java)
        add.fill("", "Busy")
        add.ui.saveProfile.performClick()
        assertEquals("Name required", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        assertTrue(profiles().none { it.rejectMessage == "Busy" })

        // managing ringing, which the system ringer (the default) does not support, with a ringtone at full volume
        add.ui.profileName.setText("Quiet")
        add.ui.selectAction.performClick()
        latestDialog().listView.performItemClick(null, 1, 0)
        idle()
        assertEquals(app.getString(R.string.not_supported), add.issueTitle())
        add.ui.selectRingtone.performClick()
        shadowOf(add).receiveResult(shadowOf(app).nextStartedActivity, android.app.Activity.RESULT_OK,
            Intent().putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, android.provider.Settings.System.DEFAULT_RINGTONE_URI))
        add.ui.timeRadioButton.check(R.id.until_off)
        add.ui.saveProfile.performClick()
        assertTrue(add.isFinishing)
        screen.option("Quiet", R.id.option_activate)
        positive()
        awaitTrue { screen.ui.card.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.until_turned_off), screen.ui.detailText.text.toString())
        assertEquals(app.getString(R.string.not_supported), screen.issueTitle())

        // with the Jolt ringer chosen (Telecom binds its service), a call rings at the profile's volume, without vibrating
        val service = bindCallService(app)
        service.receive(telecom.call("+15550800", Call.STATE_RINGING))
        awaitTrue { service.ringtoneService?.ringtone != null }
        assertEquals(1f, service.ringtoneService!!.ringtone!!.volume, 0.01f)
        assertFalse(shadowOf(app.getSystemService(android.os.Vibrator::class.java)).isVibrating)
    }

    // The listed profile [name] tapped, then its options sheet's [option]
    private fun ManageProfileActivity.option(name: String, option: Int) {
        awaitTrue { ui.recyclerList.children().any { it.findViewById<TextView>(R.id.profile_name).text == name } }
        ui.recyclerList.children().first { it.findViewById<TextView>(R.id.profile_name).text == name }.performClick()
        idle()
        supportFragmentManager.findFragmentByTag("profile_option")!!.requireView().findViewById<View>(option).performClick()
        idle()
    }

    private fun android.app.Activity.issueTitle() =
        findViewById<View>(R.id.issue_card).takeIf { it.isShown }?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun toolbarHelpListsTheQuestionsAndShowsAnAnswerOnTap() {
        openManageCalls().ui.toolbar.toolbar.menu.performIdentifierAction(R.id.manage_calls_help, 0)
        val help = next(com.zenvovo.phoneapp.modules.welvitro.activities.ManageCallHelpActivity::class.java)
        val list = help.binding.helpList
        assertEquals(6, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals(app.getString(R.string.help_q1), first.findViewById<TextView>(R.id.help_title).text)
        first.performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.help_description).visibility)
    }

    @Test
    fun handledCallsAreDeletedAll() {
        runBlocking { db.getManagedCallDao().insert(ManagedCall(number = "+15550900", name = "+15550900", action = "action_reject")) }
        openManageCalls().ui.titleText.performClick()
        val log = next(ManagedCalls::class.java)
        awaitTrue { log.ui.list.adapter!!.itemCount == 1 }
        shadowOf(log).clickMenuItem(R.id.clearLogs)
        positive()
        awaitTrue { log.ui.list.adapter!!.itemCount == 0 }
    }

    @Test
    fun scheduleAlarmsStartAndEndTheProfileAndAreSetAgainAfterReboot() {
        val now = System.currentTimeMillis()
        val night = Profile(name = "Night", action = "action_reject", rejectType = "action_reject_all", timeType = "time_repeating",
            startTime = now - 60_000, endTime = now + 3_600_000, time = now + 3_600_000,
            days = "[\"" + android.text.format.DateFormat.format("EEEE", now) + "\"]")
        runBlocking { ProfileSaver().saveProfile(night, app, false) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun alarm(action: String) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == action }
        val start = alarm(ApiConstants.START_PROFILE_ACTION)
        assertEquals(now - 60_000, start.triggerAtTime)
        CallActionReceiver().onReceive(app, shadowOf(start.operation).savedIntent)
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() }?.name == "Night" }
        CallActionReceiver().onReceive(app, shadowOf(alarm(ApiConstants.CANCEL_PROFILE_ACTION).operation).savedIntent)
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() } == null }

        alarms.scheduledAlarms.toList().forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        CallActionReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        awaitTrue { alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.action == ApiConstants.START_PROFILE_ACTION } }
    }

    // Repeating profiles saved on an earlier day each have their start; one starts today at its time, and when it
    // ends its next start lies ahead
    @Test
    fun repeatingProfilesSavedOnAnEarlierDayStartTodayAndAreSetForTheNextDay() {
        val now = System.currentTimeMillis()
        val earlier = now - 3 * 86_400_000L
        val today = "[\"" + android.text.format.DateFormat.format("EEEE", now) + "\"]"
        val ids = listOf("Gym", "Class").map { name ->
            runBlocking { ProfileSaver().saveProfile(Profile(name = name, action = "action_reject", rejectType = "action_reject_all",
                timeType = "time_repeating", startTime = earlier - 60_000, endTime = earlier + 3_600_000, time = now + 3_600_000, days = today), app, false) }
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun starts() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == ApiConstants.START_PROFILE_ACTION }
        assertEquals(ids.toSet(), starts().map { shadowOf(it.operation).savedIntent.getLongExtra("profile_id", 0) }.toSet())
        CallActionReceiver().onReceive(app, shadowOf(starts().single { shadowOf(it.operation).savedIntent.getLongExtra("profile_id", 0) == ids[0] }.operation).savedIntent)
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() }?.name == "Gym" }
        CallActionReceiver().onReceive(app, shadowOf(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == ApiConstants.CANCEL_PROFILE_ACTION }.operation).savedIntent)
        awaitTrue { runBlocking { db.getProfileDao().getActiveProfile() } == null }
        awaitTrue { starts().any { shadowOf(it.operation).savedIntent.getLongExtra("profile_id", 0) == ids[0] && it.triggerAtTime > now } }
    }

    // A profile rejecting unknown callers lets a saved contact's call ring and logs only the unknown caller it rejects
    @Test
    fun profileRejectingUnknownCallersLetsAContactRingAndLogsOnlyTheRejectedCall() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        com.zenvovo.phoneapp.FakeProvider.contacts().addContact(3, "Nadia Kovac", "5550900")
        val id = runBlocking { ProfileSaver().saveProfile(Profile(name = "Focus", action = "action_reject", rejectType = "action_reject_unknown", minutes = 60), app, false) }
        runBlocking { ProfileSaver().activateProfile(id.toInt(), app) }
        val service = bindCallService(app)
        service.receive(telecom.call("5550900", Call.STATE_RINGING))
        awaitTrue { service.ringtoneService?.let { it.ringtone != null || it.player != null } == true }
        service.receive(telecom.call("5550901", Call.STATE_RINGING))
        awaitTrue { telecom.requests.any { it.startsWith("rejectCall") } }
        val logged = { db.openHelper.readableDatabase.query("SELECT number FROM ManagedCall").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }
        awaitTrue { logged().isNotEmpty() }
        assertEquals(listOf("5550901"), logged())
    }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }
}
