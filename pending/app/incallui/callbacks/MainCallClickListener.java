/*
 * Dialog button handler for the main call screen that hands a kind-0 RunnableTask, holding the
 * activity and call item, to the decor view's message queue.
 */
package app.incallui.callbacks;

import android.content.DialogInterface;

import com.zenvovo.phoneapp.modules.incallui.CallItem;
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

public final class MainCallClickListener implements DialogInterface.OnClickListener {

    public final MainCallActivity mainCallActivity;
    public final CallItem callbackHandler;

    public MainCallClickListener(MainCallActivity mainCallActivity, CallItem callbackHandler) {
        this.mainCallActivity = mainCallActivity;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button does the same; posting defers the task
        // until after this click callback returns.
        mainCallActivity.getWindow().getDecorView().post(new RunnableTask(
                0,
                mainCallActivity,
                callbackHandler
        ));
    }
}
