package app.util

import android.content.Context
import android.content.SharedPreferences
import utils.ViewUtils

// The call settings the settings screens write.
object CallPreferences {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences? = ViewUtils.getPreferences(context)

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
}
