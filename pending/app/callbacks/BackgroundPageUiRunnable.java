package app.callbacks;

import androidx.lifecycle.x_2;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import hv.i_2;

public final class BackgroundPageUiRunnable implements Runnable {

    public final BackgroundPage thisActivity;

    public final String message;

    public BackgroundPageUiRunnable(BackgroundPage activity, String message) {
        thisActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        i_2.b(x_2.q(thisActivity), null, null,
                new SetBackgroundImageCoroutine(message, thisActivity, null), 3);
    }
}
