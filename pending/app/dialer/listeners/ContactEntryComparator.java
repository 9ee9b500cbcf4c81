/*
 * Raw comparator that orders ContactEntry objects by label through StringComparator.compareValues;
 * any other argument type throws ClassCastException.
 */
package app.dialer.listeners;

import java.util.Comparator;

import comparison.StringComparator;
import contacts.ContactEntry;

public final class ContactEntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return StringComparator.compareValues(((ContactEntry) a).label, ((ContactEntry) b).label);
    }
}
