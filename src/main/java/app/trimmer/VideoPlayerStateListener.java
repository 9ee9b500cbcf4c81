/*
 * Mirrors the video player's state into the video trimmer's play/pause button, its resumeOnSeek
 * flag and its positionUpdater.
 */
package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

import androidx.media3.common.Player;

public final class VideoPlayerStateListener implements Player.Listener {
    public final ActVideoTrimmer activity;

    public VideoPlayerStateListener(ActVideoTrimmer activity) {
        this.activity = activity;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The button is hidden during playback and shown whenever playback stops.
        ActVideoTrimmer.getPlayPauseButton(activity).setVisibility(isPlaying ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Case 3 is Player.STATE_READY and case 4 is Player.STATE_ENDED; buffering and idle leave
        // everything as it is.
        switch (i) {
            case 3:
                ActVideoTrimmer.getPlayPauseButton(activity).setVisibility(View.GONE);
                // On ready, resumeOnSeek is cleared before positionUpdater runs. On end, the
                // button reappears and resumeOnSeek is set.
                activity.resumeOnSeek = false;
                activity.positionUpdater.run();
                break;
            case 4:
                ActVideoTrimmer.getPlayPauseButton(activity).setVisibility(View.VISIBLE);
                activity.resumeOnSeek = true;
                break;
        }
    }
}
