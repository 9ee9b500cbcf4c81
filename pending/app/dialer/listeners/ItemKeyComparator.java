/*
 * Raw comparator that orders ContactAddress objects by label through
 * StringComparator.compareValues; any other argument type throws ClassCastException.
 */
package app.dialer.listeners;

import java.util.Comparator;

import comparison.StringComparator;
import contacts.ContactAddress;

public final class ItemKeyComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return StringComparator.compareValues(((ContactAddress)first).label, ((ContactAddress)second).label);
   }
}
