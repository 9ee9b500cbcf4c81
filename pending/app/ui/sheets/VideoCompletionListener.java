/*
 * On video completion it rewinds the player, resets playback state and dismisses the sheet.
 */
package app.ui.sheets;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final /* synthetic */ NumberChooserListener player;

    public VideoCompletionListener(NumberChooserListener numberChooserListener) {
        this.player = numberChooserListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        NumberChooserListener numberChooserListener = this.player;
        MediaPlayer mediaPlayer2 = numberChooserListener.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Rewinding to 0 makes any later start begin from the first frame; a null player skips
            // only this step.
            mediaPlayer2.seekTo(0);
        }
        // State is reset before dismissal, so the sheet closes with playback already cleared.
        numberChooserListener.resetPlayback();
        numberChooserListener.dismissSheet();
    }
}
