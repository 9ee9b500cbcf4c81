/*
 * Raw comparator that orders SortableContact objects by label through
 * StringComparator.compareValues; any other argument type throws ClassCastException.
 */
package app.dialer.listeners;

import java.util.Comparator;

import comparison.StringComparator;
import models.SortableContact;

public final class SortableContactComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StringComparator.compareValues(((SortableContact)first).label, ((SortableContact)second).label);
    }
}
