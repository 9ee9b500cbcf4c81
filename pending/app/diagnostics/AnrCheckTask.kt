/*
 * Runs one ANR check with the ActivityManager from the Facebook SDK's application context, and
 * skips it once CrashGuard holds a report for AnrDetector. Exceptions are dropped, and any other
 * Throwable is reported to CrashGuard.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import crash.guard.CrashGuard

class AnrCheckTask : Runnable {
    override fun run() {
        if (CrashGuard.isReported(AnrDetector::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkErrorStates(am)
        } catch (e: Exception) {
            // ignored
        } catch (th: Throwable) {
            CrashGuard.reportCrash(AnrDetector::class.java, th)
        }
    }
}
