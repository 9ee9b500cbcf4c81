/*
 * Forwards a MediaPlayer completion to NumberChooserListener.onPlaybackFinished, whichever player
 * reports it.
 */
package app.ui.sheets;

import android.media.MediaPlayer;

/**
 * The held listener gets no arguments, so it cannot tell which player finished.
 */
public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final /* synthetic */ NumberChooserListener player;

    public PlaybackCompleteListener(NumberChooserListener numberChooserListener) {
        this.player = numberChooserListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.onPlaybackFinished();
    }
}
