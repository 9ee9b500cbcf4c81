/*
 * Each run shows the media player's current position on the seek bar and as formatted minutes and
 * seconds, then asks the fragment to schedule the next run, so updates repeat only while a player
 * is present.
 */
package app.ui.sheets

import java.util.concurrent.TimeUnit

class ProgressUpdater(private val fragment: NumberChooserListener) : Runnable {
    override fun run() {
        fragment.mediaPlayer?.let { player ->
            val currentPosition = player.currentPosition
            fragment.mSeekBar.progress = currentPosition
            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
            // Seconds are what remains after whole minutes, e.g. 125000 ms gives minutes 2 and
            // seconds 125 − 120 = 5.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) -
                    TimeUnit.MINUTES.toSeconds(minutes)
            fragment.mCurrentProgressTextView.text =
                String.format(fragment.mTimerFormat, minutes, seconds)
            fragment.scheduleNextUpdate()
        }
    }
}
