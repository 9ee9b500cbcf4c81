/*
 * Keeps the audio trimmer's play/pause button and its resumeOnSeek flag in step with a Media3
 * player.
 */
package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

import androidx.media3.common.Player;

public final class TrimmerPlayerStateListener implements Player.Listener {
    public final ActAudioTrimmer activity;
    public TrimmerPlayerStateListener(ActAudioTrimmer activity) {
        this.activity = activity;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The button is visible only while playback is not running.
        ActAudioTrimmer.getPlayPauseButton(activity).setVisibility(isPlaying ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // In Media3, 3 is Player.STATE_READY and 4 is Player.STATE_ENDED. Idle and buffering
        // states fall through and change nothing.
        switch (i) {
            case 3:
                ActAudioTrimmer.getPlayPauseButton(activity).setVisibility(View.GONE);
                // Ready clears resumeOnSeek and runs defaultState, while ended sets resumeOnSeek
                // and shows the button again.
                activity.resumeOnSeek = false;
                activity.defaultState.run();
                break;
            case 4:
                ActAudioTrimmer.getPlayPauseButton(activity).setVisibility(View.VISIBLE);
                activity.resumeOnSeek = true;
                break;
        }
    }
}
