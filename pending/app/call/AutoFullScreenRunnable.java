/*
 * Runs a deferred check that may switch the in-call screen to full screen for a video call. On
 * run, full screen is entered only if the presenter still has a pending request, the main call
 * activity is missing or not in the foreground, and the static autoFullScreenEnabled flag is on.
 * In every other case it only logs a skip.
 */
package app.call;

import android.util.Log;

import app.listeners.Logger;

import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

public final class AutoFullScreenRunnable implements Runnable {
  public final VideoCallPresenter presenter;

  public AutoFullScreenRunnable(VideoCallPresenter videoCallPresenter) {
    this.presenter = videoCallPresenter;
  }

  @Override
  public final void run() {
    if (presenter.autoFullScreenPending) {
      MainCallActivity inCallActivity = InCallPresenter.getInstance().mainCallActivity;
      if ((inCallActivity != null && inCallActivity.isInForeground())
          || !VideoCallPresenter.autoFullScreenEnabled) {
        // In foreground or the auto full screen turned off - skip
        // the scheduled full screen mode
        Logger.log(
            Log.VERBOSE,
            "VideoCallPresenter.mAutoFullScreenRunnable",
            "skipping scheduled fullscreen mode.");
      } else {
        Logger.log(
            Log.VERBOSE, "VideoCallPresenter.mAutoFullScreenRunnable", "entering fullscreen mode");
        InCallPresenter.getInstance().setFullScreen(true, false);
        // Clearing the pending flag after entering full screen makes any later run of this
        // runnable log a skip instead.
        presenter.autoFullScreenPending = false;
      }
    } else {
      Logger.log(
          Log.VERBOSE,
          "VideoCallPresenter.mAutoFullScreenRunnable",
          "skipping scheduled fullscreen mode.");
    }
  }

}
