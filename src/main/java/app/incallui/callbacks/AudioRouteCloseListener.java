/*
 * Click handler for the audio route screen: with action code 0 it asks the shared InCallPresenter
 * for audio route 5 and then closes the activity; any other code does nothing.
 */
package app.incallui.callbacks;

import android.app.Activity;
import android.view.View;

import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;

public final class AudioRouteCloseListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public AudioRouteCloseListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                Activity activity = (AudioRouteActivity) target;
                // The route request goes out before finish, so it is made even though the screen
                // is closing.
                InCallPresenter.getInstance().setAudioRoute(5);
                activity.finish();
                return;
            default:
                // AnswerFragment's answer branch now lives in AnswerFragment (an inline listener).
        }
    }
}
