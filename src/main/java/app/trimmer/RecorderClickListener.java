/*
 * Click handler whose action is chosen by kind. Only kind 0 is handled here, and any other kind
 * does nothing on click.
 */
package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder;

import app.ui.fragment.AnalyticsEvent;


import utils.ViewUtils;

public final class RecorderClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public RecorderClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // For kind 0, target must be an AudioRecorder, or this cast throws
                // ClassCastException.
                AudioRecorder recorderTarget = (AudioRecorder) target;
                // One button serves both actions: a click while recording stops it, and otherwise
                // starts it.
                if (recorderTarget.isRecording()) {
                    recorderTarget.stopRecording();
                } else {
                    recorderTarget.startRecording();
                }
            }
            break;
            // the other kind (the feedback sheet's "maybe later") is inline in FeedbackSheet
        }
    }
}
