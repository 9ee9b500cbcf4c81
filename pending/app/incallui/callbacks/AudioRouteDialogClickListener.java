package app.incallui.callbacks;

import android.app.Activity;
import android.view.View;

import app.call.answer.AnswerFragment;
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
                Activity activity = (AudioRouteActivity) target;
                InCallPresenter.getInstance();
                Boolean value = Boolean.TRUE;
                InCallPresenter.setAudioRoute(8, value);
                activity.finish();
                return;
            default:
                AnswerFragment fragment = (AnswerFragment) target;
                fragment.showFullLayout = false;
                fragment.setFullLayoutVisible(false);
                AnswerFragment.AnswerListener listener = fragment.listener;
                if (listener != null) {
                    listener.onRejectClicked();
                }
        }
    }
}
