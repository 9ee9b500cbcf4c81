package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

public final class VideoTrimmerCallback implements l8.b_2 {

    public final ActVideoTrimmer activity;
    public VideoTrimmerCallback(ActVideoTrimmer activity) {
        this.activity = activity;
    }
    @Override
    public final void a() {
        if(!activity.wasPlaying){
            activity.getSeekBar().setVisibility(View.VISIBLE);
        }
    }
}
