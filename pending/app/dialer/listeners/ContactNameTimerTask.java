/*
 * Timer task that, when it fires, posts a LoadContactRunnable for the held name and activity to
 * the activity's UI thread.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import java.util.TimerTask;

public final class ContactNameTimerTask extends TimerTask {
    public final ContactDetailActivity activity;
    public final String name;

    public ContactNameTimerTask(ContactDetailActivity activity, String name) {
        super();
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        // TimerTask.run executes on the Timer's own thread, so the work is handed to runOnUiThread
        // instead of being done here.
        activity.runOnUiThread(new LoadContactRunnable(activity, name));
    }
}
