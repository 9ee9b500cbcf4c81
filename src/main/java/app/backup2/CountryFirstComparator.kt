/*
 * Sorts language codes so that those whose localeMap country equals the given country come first.
 * The arguments are read swapped, so true sorts before false, and each element must be a String.
 */
package app.backup2

import java.util.Comparator

class CountryFirstComparator<T>(
    private val manager: LocaleManager, private val country: String?
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val countryCode1 = manager.localeMap[o2 as String]
        val countryCode2 = manager.localeMap[o1 as String]
        return compareValues(countryCode1 == country, countryCode2 == country)
    }

}
