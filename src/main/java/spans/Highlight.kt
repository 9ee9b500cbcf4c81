package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

// The text with the first match of the query coloured. ignoreCase: letters match regardless of case;
// phoneNumber: when the text does not contain the query as is, match it on the text's digits alone
// (so "5551" finds "555-1234" / "+1 (555) 1...") and colour the matching stretch of the formatted text.
fun buildHighlight(
    ignoreCase: Boolean,
    color: Int,
    text: String,
    query: String,
    phoneNumber: Boolean,
): SpannableString {
    val result = SpannableString(text)
    if (query.isEmpty() || text.isEmpty()) return result
    var start = text.indexOf(query, 0, ignoreCase)
    var end = start + query.length
    if (start < 0 && phoneNumber) {
        val digitQuery = query.filter { it.isDigit() }
        if (digitQuery.isEmpty()) return result
        val positions = ArrayList<Int>()
        val digits = StringBuilder()
        text.forEachIndexed { index, c ->
            if (c.isDigit()) {
                digits.append(c)
                positions.add(index)
            }
        }
        val at = digits.indexOf(digitQuery)
        if (at < 0) return result
        start = positions[at]
        end = positions[at + digitQuery.length - 1] + 1
    }
    if (start < 0) return result
    result.setSpan(ForegroundColorSpan(color), start, end.coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}
