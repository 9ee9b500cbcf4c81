/*
 * A Runnable whose behavior is chosen by kind, set once by the constructor used. The no-argument
 * constructor sets kind 0, where run reads value as an AppMeasurementImpl, sends a new-session
 * request built by buildRequest(false) to its service and then calls afterServiceCall, logging an
 * error instead when the service is null or throws RemoteException. For kind 0, value has to be
 * assigned before run. The AudioRecorder constructor sets kind 1 and stores the recorder, and run
 * then writes the time elapsed since recordStartTime into the recorder's timer view as HH:MM:SS.
 */
package app.analytics

import android.os.RemoteException
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BackgroundTask : Runnable {
    // 0 sends the DMA consent settings, any other value updates the recording timer
    @JvmField
    val kind: Int
    /**
     * Public and mutable, so a kind 0 caller can supply its AppMeasurementImpl after construction;
     * run casts it according to kind.
     */
    @JvmField
    var value: Any? = null


    constructor() {
        kind = 0
    }

    constructor(recorder: AudioRecorder) {
        this.kind = 1
        value = recorder
    }

    override fun run() {
        when (kind) {
            0 -> {
            val audioServiceImpl = value as AppMeasurementImpl
            val service = audioServiceImpl.service
            if (service == null) {
                audioServiceImpl.logger().error.log("Failed to send Dma consent settings to service")
                return
            }
            try {
                service.startNewSession(audioServiceImpl.buildRequest(false))
                // Reached only when startNewSession returned without throwing.
                audioServiceImpl.afterServiceCall()
            } catch (e: RemoteException) {
                audioServiceImpl.logger().error.log("Failed to send Dma consent settings to the service", e)
            }
        }
            else -> {
                val recorder = value as AudioRecorder

                val recordingDuration = recorder.binding.recordingTimer
                val startTimestamp = recorder.recordStartTime
                var totalTime: String? = null

                try {

                    // Formatting and re-parsing through the hh:mm:ss aa pattern keeps only the
                    // time of day, so both instants are compared on the same base date.
                    val msDur = SimpleDateFormat("hh:mm:ss aa").parse(
                        SimpleDateFormat("hh:mm:ss aa").format(
                            Calendar.getInstance().apply {
                                timeInMillis = startTimestamp
                            }.time
                        )
                    )
                    val msCur = SimpleDateFormat("hh:mm:ss aa").parse(
                        SimpleDateFormat("hh:mm:ss aa").format(
                            Calendar.getInstance().apply {
                                timeInMillis = System.currentTimeMillis()
                            }.time
                        )
                    )
                    // For a start at 10:15:00 AM and now 11:17:05 AM, millis is 3,725,000, which
                    // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, formatted as
                    // 01:02:05.
                    val millis = msCur.time - msDur.time

                    totalTime= String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millis)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // If formatting or parsing threw, totalTime is still null and the timer text is
                // set to null.
                recordingDuration.text=totalTime
            }
        }
    }
}
