package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity;

import java.util.TimerTask;

public final class CategoryTimerTask extends TimerTask {
    public final FirstLaunchActivity activity;

    public CategoryTimerTask(FirstLaunchActivity firstLaunchActivity) {
        this.activity = firstLaunchActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        FirstLaunchActivity firstLaunchActivity = this.activity;
        // Runs the timer step as a coroutine tied to the activity.
        hv.i_2.b(androidx.lifecycle.x_2.q(firstLaunchActivity), null, null, new CategoryTimerCoroutine(firstLaunchActivity, null), 3);
    }
}
