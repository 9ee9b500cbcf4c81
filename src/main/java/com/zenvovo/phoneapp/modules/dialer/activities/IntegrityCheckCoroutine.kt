/*
 * Sends a Play Integrity token to the app's web service and stores the returned data. When the app
 * verdict is not accepted, it asks Play to show its remediation dialog.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.gson.Gson
import utils.ViewUtils
import kotlinx.coroutines.CoroutineScope

class IntegrityCheckCoroutine(
    private val activity: DialerActivityv2,
    private val token: StandardIntegrityManager.StandardIntegrityToken
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = activity.dialerViewModel.appWebserviceRepo.verifyAppIntegrity(token.token())
            ViewUtils.logDebug("App Verdict ${Gson().toJson(response)}")
            // An unsuccessful response leaves stored data and UI unchanged.
            if (response.isSuccessful) {
                // Save the integrity data to shared preferences
                activity.joltPreference.saveData(response.data)
                // Check if response data is valid If NOT, show dialog else no need to show dialog
                val verdict = response.data?.appIntegrity?.verdict
                // Null or empty verdicts fail this check, so they also trigger the dialog.
                val isVerdictAccepted = !verdict.isNullOrEmpty() && (verdict == "PLAY_RECOGNIZED"
                        || verdict == "UNEVALUATED")

                if (!isVerdictAccepted) {
                    val task: Task<Int> = token.showDialog(activity, 1)
                    // The dialog's outcome is handled by the activity's onIntegrityDialogComplete.
                    task.addOnCompleteListener(activity::onIntegrityDialogComplete)
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or the dialog setup is only printed.
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }
}
