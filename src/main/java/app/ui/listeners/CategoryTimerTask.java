/*
 * Timer step for FirstLaunchActivity. Each run happens on the Timer's background thread and
 * launches a new CategoryTimerCoroutine in the activity's lifecycle scope with default start. That
 * moves onCategoryTimer onto the scope's main dispatcher and cancels it once the lifecycle is
 * destroyed.
 */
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
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(firstLaunchActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CategoryTimerCoroutine(firstLaunchActivity, null));
    }
}
