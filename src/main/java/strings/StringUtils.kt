package strings

// String helpers.
object StringUtils {
    // The items joined with the separator
    @JvmStatic
    fun join(items: Iterable<*>, separator: Char): String = items.joinToString(separator.toString())

    // Whether the text is null, empty or only blanks
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
