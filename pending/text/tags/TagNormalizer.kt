/*
 * Exposes one Java-callable static method that lowercases its tag with the default locale and
 * matches the result against four fixed values.
 */
package text.tags

import androidx.room.e_2
import java.util.Locale

object TagNormalizer : e_2() {
    // Every path ends in a NullPointerException.
    @JvmStatic
    fun normalizeTag(tag: String) {
        val lower = tag.lowercase(Locale.getDefault())
        when (lower) {
            "bv", "hm", "sj", "um" -> {}
            else -> tag.lowercase(Locale.getDefault())
        }
        throw NullPointerException()
    }
}
