package constants

import android.telephony.PhoneNumberUtils
import app.search.SearchText

object ApiConstants {
    const val START_PROFILE_ACTION = "com.zenvovo.phoneapp.action.START_PROFILE"
    const val CANCEL_PROFILE_ACTION = "com.zenvovo.phoneapp.action.CANCEL_PROFILE"
    const val ACTION_ACTIVATE_PROFILE = "com.zenvovo.phoneapp.action.ACTIVATE_PROFILE"

    // The notification's "Deactivate" button ends the active profile like its scheduled end
    const val cancelProfile = CANCEL_PROFILE_ACTION

    const val CHANNEL_NAME = "Call profiles"

    // The text as dialpad digits (letters become their keys), without accents when strip is set
    @JvmStatic
    fun toDialpadDigits(text: String, strip: Boolean): String =
        PhoneNumberUtils.convertKeypadLettersToDigits(SearchText.prepare(text, strip))

    // The change log, a path on the Jolt server (relative to its base URL, which comes from a setting)
    const val changeLogUrl = "api/changelog"

    // The contact-avatar styles the chooser offers (PlaceholderBitmaps draws each)
    val avatarTypes = listOf("Letter", "Letter 2", "Pattern", "Expressive")
}
