package com.zenvovo.phoneapp.utils.jolthelpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.zenvovo.phoneapp.data.model.SpeedDial
import model.DailyRefreshState
import app.dialer.accounts.AccountId

// The app's settings store: the default shared preferences, with Gson for the values kept as JSON.
class JoltPreference(val context: Context, val gson: Gson) {
    val inner: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    // The style of the recents, contact and search lists: "RECENT_STYLE_DEFAULT" or "RECENT_STYLE_COMPACT", as the
    // list-style dialog saved it (RecentStyleSaveAction)
    fun getListStyle(): String = getRecentsStyle()

    // Whether call-screen backgrounds are shown (the customise screen's switch).
    // Connected calls counted toward the next after-call ad
    fun getAfterCallAdCounter(): Int = inner.getInt("AFTER_CALL_AD_COUNTER", 0)
    fun setAfterCallAdCounter(count: Int) = inner.edit().putInt("AFTER_CALL_AD_COUNTER", count).apply()

    // Whether the incoming-call screen shows the "remind me" button (the answer-style screen's switch).
    fun isRemindMeEnabled(): Boolean = inner.getBoolean("show_remind_me_button", true)

    // Whether the call screen's buttons vibrate when pressed (the call-buttons screen's switch).
    val isHapticEnabled: Boolean get() = inner.getBoolean("BUTTON_VIBRATION", true)

    fun isBackgroundEnabled(): Boolean = inner.getBoolean("BACKGROUND_ENABLED", true)

    // The speed-dial numbers of keys 2 to 9 (JSON under "speed_dial"; a key without a number has an empty one)
    fun getSpeedDials(): MutableList<SpeedDial> {
        val saved: List<SpeedDial> = try {
            gson.fromJson(inner.getString("speed_dial", null) ?: "[]", Array<SpeedDial>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
        return (2..9).map { series -> saved.firstOrNull { it.series == series } ?: SpeedDial(series) }.toMutableList()
    }

    // The favourites list style: "RECENT_STYLE_DEFAULT" (grid) or "RECENT_STYLE_COMPACT" (list)
    fun favouritesStyle(): String = inner.getString("LIST_STYLE", "RECENT_STYLE_DEFAULT") ?: "RECENT_STYLE_DEFAULT"

    // Stores (null: clears) the state of today's random-category refresh.
    fun saveRefreshState(state: DailyRefreshState?) {
        val editor = inner.edit()
        if (state == null) editor.remove("daily_random_category_refresh_state")
        else editor.putString("daily_random_category_refresh_state", gson.toJson(state))
        editor.apply()
    }

    // How many partner (affiliate) offers the last daily refresh stored
    var affilateOfferCount: Int
        get() = inner.getInt("affilate_offer_count", 0)
        set(value) = inner.edit().putInt("affilate_offer_count", value).apply()

    // When the partner (affiliate) offers were last refreshed, in epoch milliseconds
    var adsLastRefreshedAt: Long
        get() = inner.getLong("ads_last_refreshed_at", 0L)
        set(value) = inner.edit().putLong("ads_last_refreshed_at", value).apply()

    // The chosen accent colour (index into the app's accent themes)
    val accountId: AccountId
        get() = AccountId.Factory.from(inner.getInt("accent_color", AccountId.RESERVED_ID))

    // The chosen app font ("default": the system font)
    val appFont: String
        get() = inner.getString("APP_FONT", "default") ?: "default"

    // The call type the recents list is filtered to (CallLog.Calls.TYPE; -1: all calls)
    fun getCallTypeFilter(): Int = inner.getInt("CALL_TYPE_FILTER", -1)

    fun setCallTypeFilter(type: Int) = inner.edit().putInt("CALL_TYPE_FILTER", type).apply()

    // The recents list style (RECENT_STYLE_DEFAULT or RECENT_STYLE_COMPACT)
    fun getRecentsStyle(): String = inner.getString("RECENT_STYLE", "RECENT_STYLE_DEFAULT") ?: "RECENT_STYLE_DEFAULT"

    // Whether ads may be shown: not for Pro users
    fun adsEnabled(): Boolean = !app.backup2.TrialManager.isProPurchased()

    // The settings store itself (the default shared preferences)
    val sharedPreferences: SharedPreferences
        get() = inner

    // Backup state (the last backup's result) is kept in its own preferences file
    val backupPreferences: Lazy<SharedPreferences> = lazy(app.backup2.BackupPrefsProvider(this))

    // What a backup holds unless the user chose otherwise
    val defaultBackupScopes: Set<String>
        get() = app.backup2.BackupManager.getDefaultScopes().toSet()

    // The signed-in Google account shown on the backup screen (null: signed out)
    fun saveGoogleData(data: com.zenvovo.phoneapp.data.model.TempGoogleData?) {
        inner.edit().putString("GOOGLE_DATA", data?.let(gson::toJson)).apply()
    }

    fun getGoogleData(): com.zenvovo.phoneapp.data.model.TempGoogleData? =
        inner.getString("GOOGLE_DATA", null)?.let { gson.fromJson(it, com.zenvovo.phoneapp.data.model.TempGoogleData::class.java) }

    // The Jolt server's reading of the app's last integrity token
    fun saveData(data: app.integrity.model.IntegrityData?) {
        inner.edit().putString("INTEGRITY_DATA", data?.let(gson::toJson)).apply()
    }

    // The app user the Jolt server registered for the signed-in account (null: signed out)
    fun saveUserData(user: account.User?) {
        inner.edit().putString("USER_DATA", user?.let(gson::toJson)).apply()
    }

    fun getUserData(): account.User? =
        inner.getString("USER_DATA", null)?.let { gson.fromJson(it, account.User::class.java) }

    // The referral user (code, downloads) the referral screen last loaded
    var referralUser: app.referral.model.UserInfo?
        get() = inner.getString("REFERRAL_USER", null)?.let { gson.fromJson(it, app.referral.model.UserInfo::class.java) }
        set(value) = inner.edit().putString("REFERRAL_USER", value?.let(gson::toJson)).apply()

    // Whether a backup has been restored into this installation
    fun setAppRestored(restored: Boolean) {
        inner.edit().putBoolean("APP_RESTORED", restored).apply()
    }

    // The caller-card layout of the call screen (the layout screen's choice, "layout_answering"): LAYOUT_DEFAULT ...
    fun getCallLayout(): String = inner.getString("layout_answering", null) ?: "LAYOUT_DEFAULT"

    // The call-button style of the call screen (the call-buttons screen's choice, "call_button_style"; default compact)
    fun getCallButtonStyle(): String =
        inner.getString("call_button_style", null) ?: context.getString(com.zenvovo.phoneapp.R.string.call_button_compact)

    // Whether the call screen shows the SIM of the call (the layout screen's switch)
    fun isSimInfoEnabled(): Boolean = inner.getBoolean("SHOW_SIM_INFO", true)

    // Whether the call screen shows the caller's call status (the layout screen's switch)
    // The user's number, verified through the server's OTP (their id for their call status)
    fun getUserId(): String? = inner.getString("PHONE_NUMBER", null)

    fun setPhoneNumber(number: String?) = inner.edit().putString("PHONE_NUMBER", number).apply()

    // The server's token for the verified number (api/verify-otp); with it the user may set their status
    fun setCallStatusToken(token: String?) = inner.edit().putString("CALL_STATUS_TOKEN", token).apply()

    fun isLoggedIn(): Boolean = !inner.getString("CALL_STATUS_TOKEN", null).isNullOrEmpty()

    fun isCallStatusEnabled(): Boolean = inner.getBoolean("SHOW_CS", true)

    // How an incoming call is shown while the phone is in use (the display-as screen's choice,
    // "pref_display_incoming_call_as"): "DISPLAY_FULL_SCREEN" (the call screen) or "DISPLAY_BANNER" (the call banner)
    fun getIncomingCallDisplay(): String = inner.getString("pref_display_incoming_call_as", null) ?: "DISPLAY_FULL_SCREEN"

    fun setIncomingCallDisplay(style: String) = inner.edit().putString("pref_display_incoming_call_as", style).apply()

    // Whether answering from the banner opens the call screen (the display-as screen's switch)
    fun isFullScreenAfterBannerAnswer(): Boolean = inner.getBoolean("show_full_screen_after_answering_from_banner", true)

    // The configuration page's summary of how an incoming call is shown
    fun displayIncomingCallAsSummary(): String = context.getString(
        if (getIncomingCallDisplay() == "DISPLAY_BANNER") com.zenvovo.phoneapp.R.string.display_banner
        else com.zenvovo.phoneapp.R.string.display_full_screen
    )

    // Flash alerts need a camera flash
    fun isFlashAlertUnsupported(): Boolean =
        !context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH)

    // The main screen's tabs (TabsActivity): order and shown, the default tab and the label style
    val prefs: SharedPreferences get() = inner
    val fallbackDefaultTab: Int get() = tabs.TabItem.RECENTS
    val fallbackTabStyle: Int get() = com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED

    fun getTabs(): List<tabs.TabItem> = try {
        gson.fromJson(inner.getString("TABS", null), Array<tabs.TabItem>::class.java)?.toList()
    } catch (e: Exception) {
        null
    } ?: (0..3).map { tabs.TabItem(it) }

    fun saveTabs(list: List<tabs.TabItem>) = inner.edit().putString("TABS", gson.toJson(list)).apply()

    // The menu item of the saved default tab
    fun getSelectedTabId(): Int = navigation.toMenuItemId(inner.getInt("DEFAULT_TAB", fallbackDefaultTab))
}
