/*
 * Keeps the free-trial state as a Gson-serialized TrialInfo under "trial_info" in the app
 * preferences. A purchase flag sits beside it. Every check reads preferences again, and
 * getTrialInfo starts a trial on first use. isTrialLocked combines purchase and expiry, and a
 * purchase always wins.
 */
package app.backup2

import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.data.model.TrialInfo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import utils.ViewUtils
import utils.formatDateTimeUpper
import utils.formatTimestampForLog
import utils.scheduleAlarm
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Locale

object TrialManager {

    fun getTrialInfo(): TrialInfo {
        val storedDetails = AppClass.instance?.let {
            ViewUtils.getPreferences(it).getString("trial_info", "")
        } ?: ""
        // On the first call the trial is created, saved and given a "TRIAL_EXPIRED" alarm. For
        // example, with trial_days 7 it ends seven days from now. When AppClass.instance is null,
        // nothing is read or saved, so each call builds a fresh trial.
        return if (storedDetails.isEmpty()) {
            val endsOn = DateTime().plusDays(JoltConfigValues.getLong("trial_days").toInt())
            val trialInfo = TrialInfo(endsOn = endsOn.millis)
            saveTrialInfo(trialInfo)
            AppClass.instance?.let { scheduleAlarm(endsOn.millis, it, "TRIAL_EXPIRED") }
            trialInfo
        } else {
            // A stored value that Gson parses to null makes !! throw NullPointerException.
            Gson().fromJson(storedDetails, TrialInfo::class.java)!!
        }
    }

    fun extendTrialFromReferral(expirationTimeInMillis: Long) {
        val trialInfo = getTrialInfo()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = trialInfo.endsOn
        if (isTrialExpired()) {
            calendar.run {
                timeInMillis = Calendar.getInstance().timeInMillis
            }
        }
        ViewUtils.logDebug("Future Claim Millis : $expirationTimeInMillis")
        trialInfo.type = "TYPE_REFERRAL_FREE"
        ViewUtils.logDebug("Old Expiration Time : ${formatTimestampForLog(trialInfo.endsOn)}")
        // The new end is the absolute time passed in, not an offset added to the old end.
        trialInfo.endsOn = expirationTimeInMillis
        ViewUtils.logDebug("New Expiration Time : ${formatTimestampForLog(calendar.timeInMillis)}")
        saveTrialInfo(trialInfo)
    }

    fun isTrialExpired(): Boolean {
        // An end time equal to the current millisecond already counts as expired.
        return getTrialInfo().endsOn <= System.currentTimeMillis()
    }

    fun isProPurchased(): Boolean {
        val purchaseState = AppClass.instance?.let {
            ViewUtils.getPreferences(it).getString("is_user_purchased", "")
        } ?: ""
        // Any non-empty stored string counts as a purchase, whatever its content.
        val isPurchased = purchaseState.isNotEmpty()
        return isPurchased
    }

    fun saveTrialInfo(trialInfo: TrialInfo) {
        // Saved synchronously with commit()
        AppClass.instance?.let {
            ViewUtils.getPreferences(it).edit()
                ?.putString("trial_info", Gson().toJson(trialInfo))?.commit()
        }
    }

    fun isTrialLocked(): Boolean {
        // The expiry check runs only when there is no purchase. For unpurchased users it can
        // therefore create the trial on its first call.
        return if (isProPurchased()) {
            false
        } else {
            isTrialExpired()
        }
    }

    fun getTrialEndText(): String {
        // Without an app instance, the date is formatted with a fixed pattern and upper-cased with
        // Locale.ROOT.
        return if (AppClass.instance == null) {
            ViewUtils.formatDate(
                getTrialInfo().endsOn,
                "dd MMM hh:mm aa"
            ).uppercase(Locale.ROOT)
        } else {
            AppClass.instance?.formatDateTimeUpper(getTrialInfo().endsOn)
        }
            .toString()
    }

}
