/*
 * Runnable that launches a LoadContactTask for the held name and contact detail activity through
 * CoroutineLauncher.launch.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import coroutines.CoroutineLauncher;

public final class LoadContactRunnable implements Runnable {
    public final ContactDetailActivity activity;
    public final  String name;

    public LoadContactRunnable(ContactDetailActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
        // ContactNameTimerTask posts this runnable with runOnUiThread, so in that path the launch
        // starts on the UI thread.
        CoroutineLauncher.launch(androidx.lifecycle.x_2.q(activity), null, null, new LoadContactTask(name, activity, null), 3);
    }
}
