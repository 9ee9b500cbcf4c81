package com.zenvovo.phoneapp.referral

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.backup2.TrialManager
import app.di.AppComponent
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.referral.ClaimHistoryActivity
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val server = ReplacementServer.start()

    @Before
    fun pointTheAppAtTheServer() {
        (app.generatedComponent() as AppComponent).joltPreference.get().inner.edit()
            .putString("jolt_server_base_url", server.rootUrl).commit()
    }

    @After
    fun stop() {
        server.stop()
        forgetAppSingletons(app)
    }

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun drawersReferralSignsInShowsTheCodeAndRewardsAndAClaimGrantsTheTrialDays() {
        AccountManager.get(app).addAccountExplicitly(Account("tester@example.com", "com.google"), null, null)
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_referral, 0)
        // signed in and registered with the server, the referral screen opens
        var intent: android.content.Intent? = null
        awaitTrue { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ReferralActivity::class.java.name, intent!!.component!!.className)
        val user = server.users.getValue("tester@example.com")
        server.trackDownload(user.referralCode, "friend@example.com")

        val referral = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        val rewards = referral.binding.rewardsList
        awaitTrue { rewards.childCount == 2 && referral.binding.referralCode.text.toString() == user.referralCode }
        assertEquals("Downloads with your code: 1", referral.binding.referralCount.text.toString())
        assertEquals(listOf("A week of Pro", "A month of Pro"), rewards.texts(R.id.title))

        // a month needs three downloads: refused; a week needs one: the trial runs to the claim's expiry
        rewards.getChildAt(1).findViewById<TextView>(R.id.claimNow).performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == "Not enough downloads yet" }
        rewards.getChildAt(0).findViewById<TextView>(R.id.claimNow).performClick()
        awaitTrue { ShadowDialog.getLatestDialog() is AlertDialog }
        val claim = user.claimed.single()
        assertEquals(claim["expiry_datetime"], TrialManager.getTrialInfo().endsOn)
        assertEquals("TYPE_REFERRAL_FREE", TrialManager.getTrialInfo().type)

        referral.binding.claimHistory.performClick()
        val history = Robolectric.buildActivity(ClaimHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitTrue { history.binding.claimedList.childCount == 1 }
        assertEquals(listOf("A week of Pro"), history.binding.claimedList.texts(R.id.title))
    }
}
