/*
 * Wraps a contact lookup by phone number as a suspend function that takes a coroutine scope, so
 * callers can launch it directly as a coroutine body.
 */
package com.zenvovo.phoneapp.modules.incallui

import kotlinx.coroutines.CoroutineScope

class LookupContactId(
    private val activity: MainCallActivity,
    private val number: String,
) : suspend (CoroutineScope) -> Int {
    // -404 when no contact matches the number
    override suspend fun invoke(scope: CoroutineScope): Int =
        activity.contactsHelper.findContactByNumber(number)?.contactId ?: -404
}
