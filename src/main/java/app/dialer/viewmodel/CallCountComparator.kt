package app.dialer.viewmodel

import models.RecentCall

// Orders groups of recent calls by their number of calls, most called first
class CallCountComparator : Comparator<Pair<List<RecentCall>, Int>> {
    override fun compare(a: Pair<List<RecentCall>, Int>, b: Pair<List<RecentCall>, Int>): Int =
        b.second.compareTo(a.second)
}
