/*
 * TimerTask that, when it fires, posts a BackgroundPageUiRunnable carrying the message to the
 * page's UI thread, so the background-image coroutine starts there and not on the timer's thread.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import java.util.TimerTask;

public final class DelayedTextTask extends TimerTask {

    public final BackgroundPage thisActivity;

    public final String message;

    public DelayedTextTask(BackgroundPage activity, String message) {
        thisActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        BackgroundPage activity = thisActivity;
        activity.runOnUiThread(new BackgroundPageUiRunnable(activity, message));
    }
}
