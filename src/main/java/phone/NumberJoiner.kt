package phone

import android.telephony.PhoneNumberUtils

// The comma-separated number lists stored with assigned contacts.
object NumberJoiner {
    // Numbers shorter than this (service codes) are not matched against contacts
    private const val MIN_DIGITS = 5

    // The numbers, normalised, without blanks and duplicates, joined with ","
    @JvmStatic
    fun join(numbers: List<String>): String =
        numbers.flatMap { parseNumbers(it) }.distinct().joinToString(",")

    // Whether the number is long enough to stand for a contact
    @JvmStatic
    fun isSupported(number: String?): Boolean = number.orEmpty().count { it.isDigit() } >= MIN_DIGITS

    // The numbers in the text (one or several separated by ","), normalised to digits and "+"
    @JvmStatic
    fun parseNumbers(text: String?): List<String> =
        text.orEmpty().split(",")
            .map { PhoneNumberUtils.normalizeNumber(PhoneNumberHelper.clean(it)) ?: "" }
            .filter { it.isNotEmpty() }
            .distinct()
}
