/*
 * Sorts error reports newest first by timestamp and puts reports without a timestamp first. If
 * CrashGuard already holds a report for AnrReportHandler, or if a comparison throws, every pair
 * counts as equal.
 */
package app.diagnostics

import crash.guard.CrashGuard
import reports.ErrorReport

class EventTimeComparator : Comparator<ErrorReport> {
    override fun compare(o1: ErrorReport, o2: ErrorReport): Int {
        if (CrashGuard.isReported(AnrReportHandler::class.java)) return 0
        try {
            val fd1 = o1.timestamp
            // newest first; reports without a timestamp go ahead of the rest
            return if (fd1 != null) {
                val fd2 = o2.timestamp
                when {
                    fd2 == null -> 1
                    // For example, timestamps 5 and 3 give -1, so the report with 5 sorts ahead.
                    fd1 > fd2 -> -1
                    fd1 == fd2 -> 0
                    fd1 < fd2 -> 1
                    else -> 1
                }
            } else {
                -1
            }
        } catch (th: Throwable) {
            CrashGuard.reportCrash(AnrReportHandler::class.java, th)
            return 0
        }
    }

}
