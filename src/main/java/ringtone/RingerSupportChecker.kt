package ringtone

import android.content.Context
import calls.ContactCallHelper
import utils.ViewUtils

// What the phone's ringer can do: the system's ringer (the app ringer's default) rings one ringtone for every SIM,
// so a ringtone per SIM needs the Jolt ringer.
class RingerSupportChecker(private val context: Context) {
    fun hasDualSimRingerIssue(): Boolean =
        ViewUtils.getPreferences(context).getString("APP_RINGER", "RINGER_SYSTEM") == "RINGER_SYSTEM" &&
            ContactCallHelper.getSimAccounts(context).size > 1
}
