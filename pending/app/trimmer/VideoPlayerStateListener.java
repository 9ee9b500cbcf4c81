package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

import e2.f0_2;

public final class VideoPlayerStateListener implements f0_2.c_2 {
    public final ActVideoTrimmer activity;

    public VideoPlayerStateListener(ActVideoTrimmer activity) {
        this.activity = activity;
    }

    @Override
    public final void P(int playbackState, boolean isLoading) {
        ActVideoTrimmer.getPlayPauseButton(activity).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void q(int i) {
        switch (i) {
            case 3:
                ActVideoTrimmer.getPlayPauseButton(activity).setVisibility(View.GONE);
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
