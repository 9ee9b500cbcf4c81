/*
 * Detects when this app is flagged as not responding and saves the main thread's stack as an error
 * report. checkErrorStates looks for a not-responding entry with this app's uid, turns the main
 * looper thread's frames into a JSON array string and saves an ErrorReport with the entry's short
 * message. lastStackTrace holds the last saved stack, so the same hang is not saved twice in a
 * row. The object also exposes a single-thread scheduled executor and an AnrCheckTask instance.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import crash.guard.CrashGuard
import java.util.concurrent.Executors
import org.json.JSONArray
import reports.ErrorReport
import reports.ThreadFilter

object AnrDetector {
    val executor = Executors.newSingleThreadScheduledExecutor()
    val checkTask = AnrCheckTask()
    val myUid = Process.myUid()

    var lastStackTrace = ""

    fun checkErrorStates(am: ActivityManager) {
        if (CrashGuard.isReported(AnrDetector::class.java)) return
        try {
            // This is null when no process is in an error state.
            val processErrorStateInfos = am.processesInErrorState
            if (processErrorStateInfos != null) {
                for (errorStateInfo in processErrorStateInfos) {
                    // 2 = ProcessErrorStateInfo.NOT_RESPONDING
                    if (errorStateInfo.condition == 2 && errorStateInfo.uid == myUid) {
                        val trackLookup = Looper.getMainLooper().thread
                        val mainStackTrace = trackLookup.stackTrace
                        val stack = JSONArray()
                        for (e in mainStackTrace) {
                            stack.put(e.toString())
                        }
                        val stackString = stack.toString()
                        // skip the stack trace that was reported last time
                        if (stackString != lastStackTrace && ThreadFilter.isReportable(trackLookup)) {
                            lastStackTrace = stackString
                            ErrorReport.Builder.create(errorStateInfo.shortMsg, stackString).save()
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            CrashGuard.reportCrash(AnrDetector::class.java, th)
        }
    }
}
