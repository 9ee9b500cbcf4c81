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
}
