package app.util

import android.telephony.PhoneNumberUtils
import java.text.Normalizer

// Normalising of names and numbers for search and grouping.
object Hasher {
    private val accents = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    // The text without accents (é -> e)
    @JvmStatic
    fun normalizeString(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(accents, "")

    // The number as dialable characters only (digits, +, *, #; keypad letters become digits)
    @JvmStatic
    fun normalizeNumber(number: String): String = PhoneNumberUtils.normalizeNumber(number) ?: ""

    // The number stripped to its dialable characters: the key calls are matched by; null for no number
    @JvmStatic
    fun hash(number: String?): String? = number?.let { PhoneNumberUtils.normalizeNumber(it) }

    // The key calls of one number are grouped by: the number in E.164 form when it parses for [countryIso],
    // else its dialable characters
    @JvmStatic
    fun groupingKey(number: String, countryIso: String): String {
        val e164 = if (countryIso.isNotEmpty()) {
            PhoneNumberUtils.formatNumberToE164(number, countryIso.uppercase())
        } else null
        return e164 ?: normalizeNumber(number)
    }

    // The number as dialable characters only; null when that is empty
    @JvmStatic
    fun normalizedVariant(number: String): String? = normalizeNumber(number).ifEmpty { null }

    // The number without its international prefix (its last 10 digits); null when it is not longer than that
    @JvmStatic
    fun alternateVariant(number: String): String? {
        val digits = normalizeNumber(number).filter { it.isDigit() }
        return if (digits.length > 10) digits.takeLast(10) else null
    }
}
