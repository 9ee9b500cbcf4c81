/*
 * Orders reports with a null g first, then by g descending, so timestamps 100, 300 and 200 become
 * 300, 200 and 100.
 */
package crashreport

import s9.c_2

internal class TimestampComparator : Comparator<c_2> {
    override fun compare(o1: c_2, o2: c_2): Int {
        val o1Timestamp: Long = o1.g ?: return -1
        val o2Timestamp: Long = o2.g ?: return 1
        return if (o2Timestamp < o1Timestamp) -1 else if (o2Timestamp == o1Timestamp) 0 else 1
    }
}
