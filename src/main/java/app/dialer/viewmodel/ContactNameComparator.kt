/*
 * Sorts recent calls so that those whose number matches the query come first.
 */
package app.dialer.viewmodel

import models.RecentCall

class ContactNameComparator<T>(private val query: String) :
    java.util.Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Because the match results are negated, a match on the left gives a negative result, and
        // two equal flags give zero.
        val i =
            compareValues(
                !SearchContactSuspend.matchesQuery(this.query, (lhs as RecentCall).number),
                !SearchContactSuspend.matchesQuery(this.query, (rhs as RecentCall).number)
            )
        return i
    }
}
