package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

import e2.f0_2;

public final class TrimmerPlayerStateListener implements f0_2.c_2 {
    public final ActAudioTrimmer activity;
    public TrimmerPlayerStateListener(ActAudioTrimmer activity) {
        this.activity = activity;
    }

    @Override
    public final void P(int playbackState, boolean isLoading) {
        ActAudioTrimmer.getPlayPauseButton(activity).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void q(int i) {
        switch (i) {
            case 3:
                ActAudioTrimmer.getPlayPauseButton(activity).setVisibility(View.GONE);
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
