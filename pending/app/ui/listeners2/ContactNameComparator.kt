/*
 * Sorts contacts that match the search query ahead of those that don't; a match is a formatted
 * name starting with the query or a raw name containing it, ignoring case.
 */
package app.ui.listeners2

import com.zenvovo.phoneapp.app.formatting.NameFormatter
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import java.util.Comparator

class ContactNameComparator<T>(private val ascending: Boolean,private val query : String) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val mA = (a as Contact).run {
            val name = this.getDisplayName()
            NameFormatter.formatName(name, ascending).startsWith(query, ignoreCase = true) || (name.contains(query, ignoreCase = true))
        }
        val mB = (b as Contact).run {
            val name = this.getDisplayName()
            NameFormatter.formatName(name, ascending).startsWith(query, ignoreCase = true) || (name.contains(query, ignoreCase = true))
        }
        // Since false sorts before true, negating puts matches first; two matches or two misses
        // compare as 0.
        return -(mA compareTo mB)
    }
}
