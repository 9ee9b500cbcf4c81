/*
 * Shows the prepared clip's length as minutes and seconds on the owner's view, then starts
 * playback and marks it prepared.
 */
package app.ui.sheets

import android.media.MediaPlayer

internal class PlaybackPreparedListener(private val owner: NumberChooserListener) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        // Milliseconds to whole seconds, for example 125400 becomes 125, which is shown as 2 and
        // 5.
        owner.duration = mp.duration / 1000
        if (owner.activity != null) {
            val text = java.lang.String.format(
                owner.mTimerFormat,
                owner.duration / 60,
                owner.duration % 60
            )
            owner.fileLengthTextView.setText(text)
        }
        owner.mediaPlayer!!.start()
        owner.isPrepared = true
    }
}
