package com.zenvovo.phoneapp.pro

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.backup2.TrialManager
import app.di.AppComponent
import com.android.billingclient.api.PlayStore
import com.google.common.util.concurrent.Futures
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.background.DailyRefreshAffiliateAds
import com.zenvovo.phoneapp.data.model.AffiliateAd
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.data.model.TrialInfo
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import server.ReplacementServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val server = ReplacementServer.start()

    @Before
    fun pointTheAppAtTheServer() {
        component.joltPreference.get().inner.edit().putString("jolt_server_base_url", server.rootUrl).commit()
    }

    @After
    fun stop() {
        server.stop()
        PlayStore.clear()
        UserMessagingPlatform.requireConsentHere(false)
        forgetAppSingletons(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The drawer's "Buy Jolt Pro" opens the Pro screen
    private fun openPro(): JoltProPackages {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_buy_pro, 0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(JoltProPackages::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(JoltProPackages::class.java, intent).setup().get().also { idle() }
    }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun RecyclerView.texts(id: Int) = rows().map { it.findViewById<TextView>(id).text.toString().trim() }

    @Test
    fun proScreenListsTheStoresPacksAndNothingCanBeBought() {
        val pro = openPro()
        assertEquals(listOf("Jolt Pro Monthly", "Jolt Pro Yearly"), pro.binding.subsList.texts(R.id.title))
        assertEquals(listOf("US$1.99", "US$9.99"), pro.binding.subsList.texts(R.id.desc))
        assertEquals("Best value", pro.binding.subsList.rows()[1].findViewById<TextView>(R.id.tag).text)
        assertEquals(listOf("Jolt Pro Lifetime"), pro.binding.lifetimeList.texts(R.id.title))

        pro.binding.lifetimeList.rows().single().performClick()
        assertEquals(app.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(PurchaseFlowState.FAILED, pro.purchaseFlowStore.publicState.value)
        assertFalse(TrialManager.isProPurchased())
        assertTrue(server.verifications.isEmpty())
    }

    @Test
    fun recordedPurchaseIsRefusedByTheServersVerificationAndTheAppStaysFree() {
        val pro = openPro()
        PlayStore.recordPurchase("jolt_pro_lifetime")
        pro.binding.restorePurchase.performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_not_verified) }
        assertTrue(server.verifications.single().contains("\"productId\":\"jolt_pro_lifetime\""))
        assertEquals(PurchaseFlowState.FAILED, pro.purchaseFlowStore.publicState.value)
        assertFalse(TrialManager.isProPurchased())
        assertFalse(pro.isFinishing)
    }

    @Test
    fun trialsEndAlarmShowsTheExpiryNoticeWhichOpensTheProScreen() {
        val endsOn = TrialManager.getTrialInfo().endsOn
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "TRIAL_EXPIRED" }
        assertEquals(endsOn, alarm.triggerAtTime)

        // the trial's days have passed when its alarm goes off
        TrialManager.saveTrialInfo(TrialInfo(endsOn = System.currentTimeMillis() - 1_000))
        alarm.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.isNotEmpty() }
        val notice = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.your_amazing_trial_has_expired_but_you_can_definitely_look_at_plans_we_have_and_start_using_joltpro),
            shadowOf(notice).contentText)

        notice.contentIntent.send()
        idle()
        assertEquals(JoltProPackages::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun rebootSetsTheTrialsEndAlarmAgain() {
        val endsOn = TrialManager.getTrialInfo().endsOn
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(alarmManager)
        alarms.scheduledAlarms.toList().forEach { alarmManager.cancel(it.operation!!) } // a reboot clears the alarms

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        awaitTrue { alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.action == "TRIAL_EXPIRED" } }
        assertEquals(endsOn, alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "TRIAL_EXPIRED" }.triggerAtTime)
    }

    @Test
    fun affiliateAdsDailyRefreshReplacesTheStoredAdsWithTheServers() = runBlocking {
        Robolectric.buildActivity(DialerActivityv2::class.java).setup().also { idle() }
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork("REFRESH_ADS").get().single()
        assertEquals(TimeUnit.HOURS.toMillis(24), daily.periodicityInfo!!.repeatIntervalMillis)

        val dao = DhunDb.getDatabase(app).affiliateAdDao()
        dao.insertAll(listOf(AffiliateAd(id = "old", title = "Yesterday's offer")))
        server.addAd("a1", "Cloud backup", "https://partner.example/backup")
        server.addAd("a2", "Fast VPN", "https://partner.example/vpn")
        // the day's run of the worker, built by the app's worker factory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val worker = app.workerFactory.createWorker(app, DailyRefreshAffiliateAds::class.java.name, params) as DailyRefreshAffiliateAds
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(listOf("Cloud backup", "Fast VPN"), (dao.collectAds() as List<AffiliateAd>).mapNotNull { it.title }.sorted())
        assertEquals(2, component.joltPreference.get().affilateOfferCount)
        executor.shutdown()
    }

    @Test
    fun manageSubscriptionListsTheSubscriptionsBought() {
        val pro = openPro()
        PlayStore.recordPurchase("jolt_pro_monthly")
        pro.binding.manageSubscription.performClick()
        val subs = Robolectric.buildActivity(SubscriptionsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val row = subs.binding.purchasesLayout.getChildAt(0)
        assertEquals("Jolt Pro Monthly (Jolt Dialer)", row.findViewById<TextView>(R.id.title).text)
        assertTrue(row.findViewById<TextView>(R.id.desc).text.startsWith("Bought on"))
        assertFalse(TrialManager.isProPurchased())
    }

    @Test
    fun watchedRewardedAdGivesAnAdsFreeHourWithoutAds() {
        TrialManager.saveTrialInfo(TrialInfo(endsOn = System.currentTimeMillis() - 1_000))
        val pro = openPro()
        RewardedAd.fillNextLoad()
        pro.binding.proRewardedBtn.card.performClick()
        idle()
        RewardedAd.watchToTheEnd()
        idle()
        val info = TrialManager.getTrialInfo()
        assertEquals("TYPE_ADS_FREE", info.type)
        assertEquals(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1).toDouble(), info.endsOn.toDouble(), 60_000.0)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == "ADS_FREE_EXPIRED" && it.triggerAtTime == info.endsOn })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // a screen with a banner asks for no ad during the hour
        val groupBy = Robolectric.buildActivity(GroupCallsBy::class.java).setup().get()
        assertEquals(0, groupBy.findViewById<android.view.ViewGroup>(R.id.ad_view_container).childCount)
    }

    @Test
    fun consentFormShowsAtStartWhereConsentIsRequiredUntilAnswered() {
        UserMessagingPlatform.requireConsentHere(true)
        Robolectric.buildActivity(DialerActivityv2::class.java).setup()
        idle()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(form.isShowing)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
        Robolectric.buildActivity(DialerActivityv2::class.java).setup()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === form)
    }

    @Test
    fun integrityTokenGoesToTheServerAtStartAndTheMainScreenStays() {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        awaitTrue { component.joltPreference.get().inner.getString("INTEGRITY_DATA", null) != null }
        assertTrue(server.integrityTokens.single().startsWith(app.packageName))
        assertTrue(component.joltPreference.get().inner.getString("INTEGRITY_DATA", null)!!.contains("UNRECOGNIZED_VERSION"))
        idle()
        assertFalse(main.isFinishing)
    }
}
