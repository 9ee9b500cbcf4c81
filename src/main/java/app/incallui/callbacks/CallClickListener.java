package app.incallui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.call.answer.AnswerFragment;
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import com.zenvovo.phoneapp.ui.activities.background.ViewAllCaegories;

public final class CallClickListener implements View.OnClickListener {

    public final int id;
    public final Object target;

    public CallClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // case 0 (AudioRouteActivity's generic Bluetooth row) now lives in AudioRouteActivity (an inline listener).
            case 1:
                AnswerFragment.AnswerListener answerListener = ((AnswerFragment) target).getListener();
                if (answerListener != null) {
                    answerListener.onIgnoreClicked();
                    break;
                }
                break;
            // default: AssignPickerFragment's category row now lives in AssignPickerFragment (an inline listener).
        }
    }
}
