/*
 * Click handler for the audio route screen: with action code 0 it asks the shared InCallPresenter
 * for audio route 8, then finishes the activity; other action codes fall through and do nothing.
 */
package app.incallui.callbacks;

import android.app.Activity;
import android.view.View;

import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;

public final class AudioRouteDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public AudioRouteDialogClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                // target must be an AudioRouteActivity for code 0, or the cast throws
                // ClassCastException.
                Activity activity = (AudioRouteActivity) target;
                InCallPresenter.getInstance().setAudioRoute(8);
                activity.finish();
                return;
            default:
                // AnswerFragment's reject branch now lives in AnswerFragment (an inline listener).
        }
    }
}
