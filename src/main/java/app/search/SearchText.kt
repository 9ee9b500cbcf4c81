package app.search

import app.util.Hasher

// Text prepared for comparing with a search query.
object SearchText {
    // Accents are dropped when the query has none, so that "Jose" finds "José"
    @JvmStatic
    fun prepare(text: String?, strip: Boolean): String {
        val value = text.orEmpty()
        return if (strip) Hasher.normalizeString(value) else value
    }
}
