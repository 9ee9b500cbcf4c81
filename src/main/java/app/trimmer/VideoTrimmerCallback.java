/*
 * Reacts when the user releases the range seek bar. It shows the seek bar again only if wasPlaying
 * is false, and ignores the chosen minimum and maximum values.
 */
package app.trimmer;

import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

public final class VideoTrimmerCallback implements OnRangeSeekbarFinalValueListener {

    public final ActVideoTrimmer activity;
    public VideoTrimmerCallback(ActVideoTrimmer activity) {
        this.activity = activity;
    }
    @Override
    public final void finalValue(Number minValue, Number maxValue) {
        if(!activity.wasPlaying){
            activity.getSeekBar().setVisibility(View.VISIBLE);
        }
    }
}
