/*
 * Sorts contacts so that those matching the search query come before those that do not, and two
 * matches or two non-matches compare equal.
 */
package app.dialer.viewmodel

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import constants.ApiConstants

class ContactDisplayComparator<T>(private val strip: Boolean, private val query: String) :
    java.util.Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val leftName = (lhs as Contact).getDisplayName()
        val ln = ApiConstants.toDialpadDigits(leftName, strip)
        // A contact matches when its dialpad-digit form starts with the query or its name contains
        // it, ignoring case.
        val lopMatch = !ln.startsWith(query, true) && !leftName.contains(query, true)
        val rightName = (rhs as Contact).getDisplayName()
        val rn = ApiConstants.toDialpadDigits(rightName, strip)
        val ropMatch = !rn.startsWith(query, true) && !rightName.contains(query, true)
        // Each flag is true for a non-match, and compareValues puts false before true, so matches
        // sort first.
        val i = compareValues(lopMatch, ropMatch)
        return i
    }
}
