/*
 * Runnable that, when run, sets the current field of the NotificationFactory given at construction
 * to null.
 */
package app.incallui.callbacks;

import com.zenvovo.phoneapp.modules.incallui.NotificationFactory;

public final class ResetRunnable implements Runnable {
    public final NotificationFactory owner;

    /**
     * If owner is null, run throws NullPointerException when it reaches the field assignment.
     */
    public ResetRunnable(NotificationFactory owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NotificationFactory notificationFactory = this.owner;
        notificationFactory.current = null;
    }
}
