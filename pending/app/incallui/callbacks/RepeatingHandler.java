/*
 * A Handler that, while running is true, schedules tickRunnable at the next interval boundary and
 * then runs tickCallback, so each tick queues the following one.
 */
package app.incallui.callbacks;

import android.os.Handler;
import android.os.SystemClock;

import app.incall.ui.ActionRunnable;

public final class RepeatingHandler extends Handler {

    public boolean running;
    public long nextTickTime;
    public ActionRunnable tickCallback;
    public TickRunnable tickRunnable;
    public long tickInterval;

    public final void tick() {
        if (!this.running) {
            return;
        }

        // Advance to the first tick time that lies after now.
        long now = SystemClock.uptimeMillis();
        // Steps forward from the last tick until past now, dropping missed ticks: last 1000,
        // interval 300 and now 1650 give 1300, 1600, then 1900, which is posted. The interval must
        // be positive for this loop to end.
        long next = this.nextTickTime;

        while (true) {
            next += this.tickInterval;
            if (now < next) {
                break;
            }
        }

        postAtTime(this.tickRunnable, next);
        this.nextTickTime = next;
        this.tickCallback.run();
    }

    public final class TickRunnable implements Runnable {
        @Override
        public final void run() {
            RepeatingHandler.this.tick();
        }
    }
}
