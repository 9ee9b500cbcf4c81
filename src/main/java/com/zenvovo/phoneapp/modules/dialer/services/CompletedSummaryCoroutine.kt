/*
 * Builds the after-call summary for an ended call by handing the service's application context,
 * the call, its contactsHelper and the ad flag to AfterCallSummaryFactory; the result may be null.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call

import app.aftercall.AfterCallSummaryFactory

import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary

class CompletedSummaryCoroutine(
    private val ringtone: MyCallServiceSystemRingtone,
    private val call: Call,
    private val adShown: Boolean
) {

    suspend fun run(): AfterCallSummary? = AfterCallSummaryFactory.createAfterCallSummary(
        ringtone.getApplicationContext(),
        call,
        ringtone.contactsHelper,
        adShown
    )
}
