/*
 * Decides how a ringing call is handled under the active call profile and records the decision. It
 * reads the profile from WelviTroDb, builds a ManagedCall log from the extracted number, picks
 * either rejection or a custom ringing, saves the log and returns the outcome as
 * MyCallService.ManageProfileResult.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.CustomRinging
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import app.ui.callbacks.ContactsHelper
import app.incallui.callbacks.CallNumberExtractor

internal suspend fun checkManageCallProfile(call: Call, s: MyCallService): MyCallService.ManageProfileResult {
    var isMutedPhone = false
    var muteRinging: CustomRinging? = null
    var muteMessage = ""
    val shouldReject: Boolean

    if (call.state == Call.STATE_RINGING) {
        val context = s.applicationContext
        val profile = WelviTroDb.findActiveProfile(context)
        // A null profile, an id of 0 or a current time at or past profile.time leaves the call
        // untouched and writes no log.
        if (profile == null || profile.id == 0 || System.currentTimeMillis() >= profile.time) {
            shouldReject = false

        } else {
            val log = ManagedCall()
            val number = CallNumberExtractor.extract(call)
            log.name = number
            log.number = number
            log.action = profile.action
            log.time = System.currentTimeMillis()
            log.message = ""

            shouldReject = if (profile.action == "action_reject") {
                // The contact lookup runs only for action_reject_unknown, so only unknown numbers
                // are rejected; any other rejectType rejects every ringing call.
                val isNotContact =
                    profile.rejectType == "action_reject_unknown" && run {
                        s.contactsHelper.findContactByNumber(log.number) == null
                    }
                if (isNotContact || profile.rejectType != "action_reject_unknown") {

                    muteRinging = profile.getMuteRinging()
                    muteMessage = profile.rejectMessage
                    // Rejection without a message mutes the phone.
                    isMutedPhone = muteMessage.isEmpty()

                    true
                } else {
                    false
                }
            } else {
                muteRinging = profile.getCustomRinging()
                false
            }

            // The log is skipped only when a reject profile lets a known contact ring.
            if (shouldReject || profile.action != "action_reject") {
                WelviTroDb.addCallLog(
                    s.applicationContext,
                    log
                )
            }
        }
    } else {
        // Calls that are not ringing get an empty result.
        shouldReject = false
    }
    return MyCallService.ManageProfileResult(
        muteRinging,
        shouldReject,
        isMutedPhone,
        muteMessage
    )
}
