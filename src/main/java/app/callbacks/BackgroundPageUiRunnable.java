/*
 * Runnable that builds a SetBackgroundImageCoroutine from the stored message and BackgroundPage
 * and invokes it on whichever thread runs it; DelayedTextTask posts it to the UI thread.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

public final class BackgroundPageUiRunnable implements Runnable {

    public final BackgroundPage thisActivity;

    public final String message;

    public BackgroundPageUiRunnable(BackgroundPage activity, String message) {
        thisActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        new SetBackgroundImageCoroutine(message, thisActivity).invoke();
    }
}
