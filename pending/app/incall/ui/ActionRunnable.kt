/*
 * Dispatches on variant to act on target; variant 0 refreshes the call card's elapsed time from
 * the primary call's connect time, and stops the call timer when the UI is gone or the call is not
 * in state 3.
 */
package app.incall.ui


class ActionRunnable(val target: Any, val variant: Int) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val item = target as CallCardPresenter
                val ui = item.ui as CallCardPresenter.CallCardUi?
                if (ui == null) {
                    item.callTimer.removeCallbacks(item.callTimer.tickRunnable)
                    item.callTimer.running = false
                    return
                }

                val primaryCall = item.primaryCall
                if (primaryCall != null && primaryCall.callState() == 3) {
                    val callStart = primaryCall.connectTimeMillis()
                    // For example, connected at 1000 ms with the clock now at 61000 ms gives 60000
                    // ms.
                    val duration = System.currentTimeMillis() - callStart
                    ui.setElapsedTime(duration, true)
                } else {
                    ui.setElapsedTime(0, false)
                    item.callTimer.removeCallbacks(item.callTimer.tickRunnable)
                    item.callTimer.running = false
                }
            }
            // else: the video trimmer's branch now lives in ActVideoTrimmer.setDataInView
        }
    }
}
