package com.zenvovo.phoneapp.modules.dialer.services

import app.aftercall.AfterCallSummaryFactory
import android.telecom.Call
import kotlinx.coroutines.CoroutineScope

class CompletedCallSummary(
    private val service: MyCallService,
    private val call: Call,
    private val summaryFlag: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        AfterCallSummaryFactory.createAfterCallSummary(
            service.applicationContext, call, service.contactsHelper, summaryFlag
        )
}
