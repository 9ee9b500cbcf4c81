package phone

// Cleaning of phone numbers read from the call log or typed by the user.
object PhoneNumberHelper {
    private val invisible = "[\\s\\u200B-\\u200F\\u202A-\\u202E\\u2066-\\u2069]".toRegex()

    // The number without a "tel:" prefix, blanks and invisible direction marks
    @JvmStatic
    fun clean(number: String?): String = number.orEmpty().trim().removePrefix("tel:").replace(invisible, "")
}
