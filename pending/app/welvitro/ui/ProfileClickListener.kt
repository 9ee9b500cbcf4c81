/*
 * Builds click handlers as functions that take a host screen and return a View click callback. One
 * opens the start-time picker for a profile, one dials a note's call, one starts SMS code sending,
 * and one drives the referral reward sheet by its claim state. The start-time handler creates
 * startDate before the picker opens, and StartTimeSetListener relies on that.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.data.model.ReferralInfo
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import kotlinx.coroutines.launch
import java.util.Calendar
import app.ui.sheets.ProgressDialogFragment
import calls.ContactCallHelper

val ProfileClickListener =
    Function1<AddProfileActivity, (View) -> Unit> { context ->
        {
            // A missing start date is set to now, so the picker opens at the current hour and
            // minute.
            if (context.startDate == null) context.startDate = Calendar.getInstance()
            val startTimeListener = StartTimeSetListener(context)
            val hour = context.startDate?.get(Calendar.HOUR_OF_DAY)!!
            val minute = context.startDate?.get(Calendar.MINUTE)!!
            // The false flag shows the picker in 12-hour mode. The chosen time goes to
            // StartTimeSetListener.
            TimePickerDialog(context, startTimeListener, hour, minute, false).show()
        }
    }

val NotesCallClickListener =
    Function1<NotesActivity, (View) -> Unit> { activity ->
        {
            // The call is only placed when the note holds exactly one call entry. With none or
            // several, the click does nothing.
            if (activity.note.calls.isNotEmpty() && activity.note.calls.size == 1) {
                androidx.datastore.preferences.protobuf.e_2.c("NR_ACTION_CALL_FROM_VIEW")
                ContactCallHelper.makeCall(activity, activity.note.calls.first().number)
            }
        }
    }

val SendCodeClickListener =
    Function1<SmsVerification, (View) -> Unit> { verification ->
        {
            verification.sendCode()
        }
    }

val ReferralActionClickListener =
    Function1<ProgressDialogFragment, (View) -> Unit> { sheet ->
        {
            // The action depends on the sheet's current state. States not listed here are ignored.
            when (sheet.state) {
                ProgressDialogFragment.ClaimState.CLOSE -> sheet.close(false)
                ProgressDialogFragment.ClaimState.CLAIM -> {
                    androidx.datastore.preferences.protobuf.e_2.c("REWARD_NEW_USER_CLAIM")
                    // The stored referral info is only used once Drive is connected and an account is saved
                    if (sheet.googleDriveHelper.isSignedIn() && sheet.settings.getDriveAccount() != null) {
                        val settings = sheet.settings
                        // The referral info is stored as Gson JSON under REFERRAL_INFO. A missing
                        // key gives null, and the claim then stops without showing loading.
                        val json = settings.prefs.getString("REFERRAL_INFO", null)
                        val info = if (json == null) null else settings.gson.fromJson(json, ReferralInfo::class.java)
                        if (info != null) {
                            sheet.showLoading()
                            // The claim runs in the sheet's lifecycle scope, so it is cancelled if
                            // the sheet is destroyed.
                            sheet.lifecycleScope.launch { sheet.claimReward(info) }
                        }
                    } else {
                        // Without Drive sign-in or a saved account, the claim flow starts from the
                        // beginning instead.
                        sheet.lifecycleScope.launch { sheet.startClaim() }
                    }
                }
                ProgressDialogFragment.ClaimState.TRY_AGAIN -> sheet.retry()
                else -> {}
            }
        }
    }
