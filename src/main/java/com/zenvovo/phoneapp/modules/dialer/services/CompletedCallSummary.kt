/*
 * Packages the after-call summary lookup for one Call as a suspend (CoroutineScope) -> result
 * object, usable wherever such a block is expected.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import app.aftercall.AfterCallSummaryFactory
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import android.telecom.Call
import kotlinx.coroutines.CoroutineScope

class CompletedCallSummary(
    private val service: MyCallService,
    private val call: Call,
    private val summaryFlag: Boolean
) : suspend (CoroutineScope) -> AfterCallSummary? {
    /**
     * The scope argument is ignored; the factory's result, which may be null, is returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): AfterCallSummary? =
        AfterCallSummaryFactory.createAfterCallSummary(
            service.applicationContext, call, service.contactsHelper, summaryFlag
        )
}
