package com.zenvovo.phoneapp.modules.dialer.activities

import contacts.ContactNumber
import java.util.Comparator

// Orders contact numbers by sort key, descending
class ContactComparator : Comparator<ContactNumber> {
    override fun compare(left: ContactNumber, right: ContactNumber): Int {
        return compareValues(right.sortKey, left.sortKey)
    }
}
