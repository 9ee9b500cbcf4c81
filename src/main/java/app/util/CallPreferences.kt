package app.util

import android.content.Context
import android.content.SharedPreferences
import com.zenvovo.phoneapp.R
import utils.ViewUtils

// The call settings the settings screens write.
object CallPreferences {
    // The gallery's own picker (ACTION_PICK) serves where the system photo picker is missing
    @JvmStatic
    fun canPickFromGallery(context: Context): Boolean =
        !androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)

    @JvmStatic
    fun useLegacyVideoPicker(context: Context): Boolean = canPickFromGallery(context)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences? = ViewUtils.getPreferences(context)

    // The call-buttons screen's switches: the compact buttons' more row shown open, the add-notes button shown
    @JvmStatic
    fun isMoreEnabled(context: Context): Boolean = getPreferences(context)?.getBoolean("show_more_options", false) ?: false

    @JvmStatic
    fun setMoreEnabled(context: Context, value: Boolean) = getPreferences(context)?.edit()?.putBoolean("show_more_options", value)?.apply()

    @JvmStatic
    fun isNotesEnabled(context: Context): Boolean = getPreferences(context)?.getBoolean("show_add_notes", true) ?: true

    @JvmStatic
    fun setNotesEnabled(context: Context, value: Boolean) = getPreferences(context)?.edit()?.putBoolean("show_add_notes", value)?.apply()

    // The contact-avatar style the avatar chooser saves ("contact_avatar") and contact avatars are drawn in
    @JvmStatic
    fun getAvatarStyle(context: Context): String = getPreferences(context)?.getString("contact_avatar", "Letter 2") ?: "Letter 2"

    // Whether list rows can be swiped to call / message (Settings' "swipe_to_call_text" switch; off unless turned on).
    @JvmStatic
    fun isSwipeEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean("swipe_to_call_text", false) ?: false

    // Whether the recents list reads the whole call log (otherwise its newest 300 calls)
    @JvmStatic
    fun hasUnlimitedCallLog(context: Context): Boolean =
        getPreferences(context)?.getBoolean("UNLIMITED_CALL_LOG", false) ?: false

    // Whether the app may place calls itself: it is the default phone app
    @JvmStatic
    fun canPlaceCalls(context: Context): Boolean {
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? android.telecom.TelecomManager
        return telecom?.defaultDialerPackage == context.packageName
    }

    // The floating call circle over other apps (setting "call_bubble")
    @JvmStatic
    fun isCallCircleEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean("call_bubble", false) ?: false

    // Ads may show: the app is not purchased and the trial is over
    @JvmStatic
    fun isAdsEnabled(context: Context): Boolean = app.backup2.TrialManager.isTrialLocked()

    // The after-call summary screen after a connected call (setting "after_call")
    @JvmStatic
    fun isAfterCallEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean("after_call", true) ?: true

    // Incoming calls open the call screen full screen even while the phone is in use (setting "full_screen_calls")
    @JvmStatic
    fun isFullScreenCallEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean("full_screen_calls", false) ?: false

    // Calling back through the SIM that received the call (setting "callback_sim_check")
    @JvmStatic
    fun isCallbackSimEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean("callback_sim_check", false) ?: false

    // Auto redial (the auto-redial page): on or off, the seconds before redialling and the calls before it stops
    @JvmStatic
    fun isAutoRedialEnabled(context: Context): Boolean =
        getPreferences(context)?.getBoolean(context.getString(R.string.pref_auto_redial), false) ?: false

    @JvmStatic
    fun getDialAfter(context: Context): String =
        getPreferences(context)?.getString(context.getString(R.string.pref_dial_after), null) ?: "5"

    @JvmStatic
    fun getDialAfterSummary(context: Context, value: String): String =
        context.getString(R.string.dial_after_summary, value)

    @JvmStatic
    fun getDialStop(context: Context): String =
        getPreferences(context)?.getString(context.getString(R.string.pref_dial_stop), null)
            ?: context.getString(R.string.three_calls_value)

    // The configuration page's auto-redial summary: the number of calls before redialling stops
    @JvmStatic
    fun getAutoRedialValue(context: Context): String = getDialStop(context)

    @JvmStatic
    fun formatAutoRedialValue(context: Context, value: String): String = context.getString(R.string.up_to_calls, value)
    // The unanswered-call screen's countdown (ms) and how many redials it makes for one number
    @JvmStatic
    fun getAutoRedialDelay(context: Context): Long = (getDialAfter(context).toLongOrNull() ?: 5L) * 1000L

    @JvmStatic
    fun getAutoRedialMaxAttempts(context: Context): Int = getDialStop(context).toIntOrNull() ?: 3

    // Voicemail stays on while auto redial, which needs it, is on
    @JvmStatic
    fun shouldKeepVoicemailOn(context: Context): Boolean = isAutoRedialEnabled(context)
}
