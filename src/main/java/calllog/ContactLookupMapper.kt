/*
 * Predicate that is true when ContactCallHelper.isBlockedNumber reports a call's number as blocked
 * against the given list, and it is used to remove such calls.
 */
package calllog

import com.zenvovo.phoneapp.AppClass

import calls.ContactCallHelper

import models.RecentCall

internal class ContactLookupMapper(
        private val appContext: AppClass,
        private val callList: List<*>,
        ) : Function1<RecentCall, Boolean> {
    override fun invoke(call: RecentCall): Boolean = ContactCallHelper.isBlockedNumber(
        appContext, call.number, callList
        )
}
