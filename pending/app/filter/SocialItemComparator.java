/*
 * Orders SocialItem objects by comparing their sortKey strings with StringComparator; any other
 * argument type throws ClassCastException.
 */
package app.filter;

import app.comparison.StringComparator;

import app.social.SocialItem;

import java.util.Comparator;

public final class SocialItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringComparator.compareStrings(((SocialItem) obj).sortKey, ((SocialItem) obj2).sortKey);
    }
}
