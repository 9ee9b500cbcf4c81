/*
 * Builds an AfterCallSummary when a call ends, or returns null if the after-call feature is off or
 * the call never connected. The number from CallNumberExtractor is looked up in contacts. The name
 * falls back from the contact name to the network caller name, then the number, then the localized
 * unknown string. Duration runs from the connect time to the moment this method runs.
 */
package app.aftercall

import android.content.Context
import android.os.Build
import android.telecom.Call
import android.telecom.VideoProfile
import app.incallui.callbacks.CallNumberExtractor
import app.ui.callbacks.ContactsHelper
import app.util.CallPreferences
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import com.zenvovo.phoneapp.modules.dialer.models.Contact

object AfterCallSummaryFactory {

    fun createAfterCallSummary(context: Context, call: Call, contactsHelper: ContactsHelper, includeDetails: Boolean): AfterCallSummary? {
        if (!CallPreferences.isAfterCallEnabled(context)) {
            return null
        }
        val startTime = call.details?.connectTimeMillis ?: 0L
        // A missing or zero connect time means the call never connected, so there is nothing to
        // summarise.
        if (startTime <= 0L) return null

        val number =
                (CallNumberExtractor.extract(call) ?: "").trim()

        val sanitized = number.takeIf { it.isNotBlank() }

        val contact: Contact? = sanitized?.let { contactsHelper.findContactByNumber(it) }
        val name =
                contact?.getDisplayName()?.takeIf { it.isNotBlank() }
                        ?: call.details?.callerDisplayName?.takeIf { it.isNotBlank() }
                        ?: sanitized
                        ?: context.getString(R.string.unknown)

        val endTime = System.currentTimeMillis()
        val photo = contact?.photoUri ?: ""
        // -404 marks a summary with no matching contact.
        val reason = contact?.contactId ?: -404
        // The value is clamped so that a wall clock set backwards cannot give a negative duration.
        val durationMs = (endTime - startTime).coerceAtLeast(0L)
        // callDirection exists only from API 29, so on older versions isIncoming is always false.
        val isIncoming = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && call.details?.callDirection == Call.Details.DIRECTION_INCOMING

        return AfterCallSummary(
                displayName = name,
                phoneNumber = number,
                photoUri = photo,
                contactId = reason,
                connectTimeMillis = startTime,
                endTimeMillis = endTime,
                durationMillis = durationMs,
                isIncoming = isIncoming,
                isAdEligible = includeDetails,
                isVideoCall = VideoProfile.isVideo(call.details?.videoState ?: 0)
        )
    }
}
