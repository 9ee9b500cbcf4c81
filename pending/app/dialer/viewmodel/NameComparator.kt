/*
 * Orders contacts by name, lowercasing each with the default locale and normalizing it through
 * ContactCallHelper before StringComparator compares the two results.
 */
package app.dialer.viewmodel

import models.SortableContact
import app.sorting.StringComparator
import calls.ContactCallHelper
import java.util.Comparator
import java.util.Locale

class NameComparator<T> : Comparator<SortableContact> {
    override fun compare(
        contactA: SortableContact,
        contactB: SortableContact
    ): Int {
        val a = ContactCallHelper.normalize(contactA.name.lowercase(Locale.getDefault()))
        val b = ContactCallHelper.normalize(contactB.name.lowercase(Locale.getDefault()))
        return StringComparator.compare(a, b)
    }
}
