/*
 * One object stands in for several callbacks by casting its single untyped target to the type each
 * callback needs, so a method only works when the instance was built with that type; any other
 * pairing fails with ClassCastException.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.preference.Preference
import com.android.billingclient.api.BillingResult
import com.zenvovo.phoneapp.ui.activities.ContactSupport
import g7.n_2
import g7.r_2
import h2.s_2
import m2.h1_2

class BillingSettingsListener(val target: Any) : Preference.OnPreferenceClickListener, n_2, s_2.a_2<e2.f0_2.c_2> {

    override fun onPreferenceClick(preference: Preference): Boolean = SettingsFragment.onSimRingtonesClicked(target as SettingsFragment, preference)

    override fun invoke(listener: e2.f0_2.c_2) {
        val player = target as h1_2
        listener.P(player.m, player.l)
    }

    override fun b(billingResult: BillingResult, purchaseList: List<Any?>) {
        val activity = target as ContactSupport
        activity.hideProgress()
        activity.processPurchases(billingResult, purchaseList, true)
        // Progress is hidden while this batch of purchases is processed, then shown again before
        // the follow-up billing request, which sends the type string "inapp" and gets its reply
        // through a SettingsPreferenceListener built on the same activity.
        activity.showProgress()
        val paramsBuilder = r_2.a_2()
        paramsBuilder.a = "inapp"
        activity.billingClient.e(paramsBuilder.a(), SettingsPreferenceListener(activity))
    }

}
