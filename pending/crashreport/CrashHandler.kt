/*
 * Records a report for an uncaught throwable whose cause chain has a frame accepted by h.c, then
 * always hands the throwable to the previous handler if there is one. CrashReportUploader reads
 * the saved report files, keeps the valid ones, sorts them with TimestampComparator and passes at
 * most five of them to h.f.
 */
package crashreport

import com.facebook.internal.o0_2
import org.json.JSONArray
import java.io.File
import s9.c_2
import s9.e_2
import s9.h

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        @JvmStatic
        var instance: CrashHandler? = null

        private val comparator = TimestampComparator()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var tempThrowable: Throwable? = e
        var previousThrowable: Throwable? = null

        // Walk the cause chain; the first matching frame produces a single report
        causeLoop@ while (tempThrowable != null && tempThrowable !== previousThrowable) {
            val stackTrace: Array<StackTraceElement> = tempThrowable.stackTrace
            for (stackTraceElement: StackTraceElement in stackTrace) {
                val isStackTraceFrame: Boolean = h.c(stackTraceElement)
                if (isStackTraceFrame) {
                    s9.b_2.a(e)
                    // The report is built from the outer throwable e, not from the cause whose
                    // frame matched.
                    val crashReport: c_2 = c_2.a_2.b(e, c_2.b_2.CrashReport)
                    crashReport.b()
                    break@causeLoop
                }
            }
            previousThrowable = tempThrowable
            tempThrowable = tempThrowable.cause
        }

        this.defaultHandler?.uncaughtException(t, e)
    }

    internal object CrashReportUploader {

        @JvmStatic
        internal fun sendCrashReports() {
            if (o0_2.w()) return
            // A null directory from h.b() gives an empty array, and h.f is still called, with an
            // empty JSONArray.
            val files: Array<File> = h.b()?.listFiles(e_2()) ?: arrayOf()
            val mappedFiles: List<c_2> = files.map {
                c_2.a_2.c(it)
            }
            var validReports: List<c_2> = mappedFiles.filter {
                it.a()
            }
            validReports = validReports.sortedWith(comparator)

            // The array is capped at five: with seven valid reports the first five sorted ones go
            // in, while u9.b_2 below still receives all seven.
            var maxCrashReports: Int = 5
            if (validReports.size < 5) maxCrashReports = validReports.size

            val topCrashReports: JSONArray = JSONArray()

            for (i: Int in 0..<maxCrashReports) {
                topCrashReports.put(validReports[i])
            }

            h.f(
                "crash_reports",
                topCrashReports, u9.b_2(validReports)
            )
        }
    }
}
