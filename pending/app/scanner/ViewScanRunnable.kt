/*
 * Runs one of two view-scanning jobs on whichever thread executes it. Kind 0 hands its payload to
 * ViewScanTask.scan; any other kind walks the view tree of the request's activity and records each
 * eligible text view through EventTracker's recorder. CrashGuard acts as a switch for ScanRequest:
 * once a Throwable that is not an Exception has been reported, each later run of the second branch
 * returns at once.
 */
package app.scanner

import app.scanner.core.EventTracker
import app.scanner.core.ScanRequest
import app.scanner.core.ViewFilter
import app.scanner.core.ViewFinder
import app.scanner.core.ViewHierarchy
import crash.guard.CrashGuard

class ViewScanRunnable(
    private val payload: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = payload as ViewScanTask
                ViewScanTask.scan(task)
            }
            else -> {
                val request = payload as ScanRequest
                if (CrashGuard.isReported(ScanRequest::class.java)) return
                try {
                    val weakActivity = request.activity
                    // The activity is held weakly and get() is called twice, so it can be
                    // collected between the two calls; a null at either point, or a missing root
                    // view, ends the scan with nothing recorded.
                    val rootView = ViewFinder.find(weakActivity.get()) ?: return
                    val activity = weakActivity.get() ?: return
                    val descendants = ViewHierarchy.collect(rootView)
                    for (view in descendants) {
                        // A view is skipped if ViewFilter rejects it, if its text is empty, or if
                        // its text is longer than 300 characters; text of exactly 300 characters
                        // is still recorded.
                        if (ViewFilter.shouldSkip(view)) continue
                        val text = ViewHierarchy.text(view)
                        if (text.isEmpty()) continue

                        // Only track views with text length <= 300 chars
                        if (text.length > 300) continue

                        val className = activity.localClassName
                        EventTracker.recorder.record(view, rootView, className)
                    }
                } catch (e: Exception) {
                    // Scan errors are ignored
                } catch (t: Throwable) {
                    // Ordinary Exceptions are swallowed by the catch above, so only other
                    // Throwables reach this report and disable later scans.
                    CrashGuard.reportCrash(ScanRequest::class.java, t)
                }
            }
        }
    }
}
