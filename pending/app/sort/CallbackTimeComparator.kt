/*
 * Orders items newest first, with items that have no timestamp placed before all others; for
 * example, timestamps 5 and 3 compare as -1.
 */
package app.sort

class CallbackTimeComparator : Comparator<TimestampedItem> {
    override fun compare(
        e1: TimestampedItem,
        e2: TimestampedItem
    ): Int {
        val e1Timestamp = e1.timestamp ?: return if (e2.timestamp == null) 0 else -1
        val e2Timestamp = e2.timestamp ?: return 1
        if (e2Timestamp < e1Timestamp) return -1
        return if (e2Timestamp == e1Timestamp) 0 else 1
    }
}
