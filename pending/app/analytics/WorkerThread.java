/*
 * Runs tasks from a shared blocking queue for a TaskScheduler, which holds a permit semaphore, a
 * monitor and worker and network slots. A thread first takes a permit, then drains the queue,
 * idling up to 30 seconds when it is empty, and quits once the queue is still empty under the
 * scheduler's monitor. Exiting returns the permit, wakes monitor waiters and clears whichever slot
 * points to this thread; the terminated flag makes exit act only once.
 */
package app.analytics;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final BlockingQueue<QueuedTask<?>> queue;
    public final Object lock;
    public boolean terminated;
    public final TaskScheduler owner;

    public WorkerThread(TaskScheduler scheduler, String s, BlockingQueue blockingqueue) {
        terminated = false;
        owner = scheduler;
        Preconditions.checkNotNull(blockingqueue);
        lock = new Object();
        queue = blockingqueue;
        setName(s);
    }

    public final void logInterrupted(InterruptedException interruptedexception) {
        owner.getLogger().warn.log((new StringBuilder()).append(getName()).append(" was interrupted").toString(), interruptedexception);
    }

    public final void exit() {
        synchronized(owner.monitor) {
            if(!terminated) {
                owner.permits.release();
                owner.monitor.notifyAll();
                if(this == owner.worker) {
                    owner.worker = null;
                } else
                if(this == owner.network) {
                    owner.network = null;
                } else {
                    owner.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                terminated = true;
            }
            return;
        }
    }

    @Override
    public final void run() {
        // Interrupts are logged and the acquire is retried, so the loop ends only after a permit
        // is held.
        boolean flag = false;
        while(!flag) {
            try {
                owner.permits.acquire();
                flag = true;
            }
            catch(InterruptedException interruptedexception) {
                logInterrupted(interruptedexception);
            }
        }
        try {
            int i = Process.getThreadPriority(Process.myTid());
            while(true) {
                QueuedTask<?> task = queue.poll();
                if(task != null) {
                    // High-priority tasks keep the thread's starting priority; others run at 10,
                    // Android's background level.
                    Process.setThreadPriority(task.highPriority ? i : 10);
                    task.run();
                    continue;
                }
                synchronized(lock) {
                    // Rechecking under the lock avoids a full wait when a task arrived after the
                    // poll.
                    if(queue.peek() == null) {
                        try {
                            lock.wait(30000L);
                        }
                        catch(InterruptedException interruptedexception1) {
                            logInterrupted(interruptedexception1);
                        }
                    }
                }
                // Leave only when the queue is still empty under the scheduler's lock
                synchronized(owner.monitor) {
                    if(queue.peek() == null) {
                        exit();
                        return;
                    }
                }
            }
        }
        finally {
            // Also runs after the normal exit and on a task exception; the terminated flag keeps
            // the permit from being released twice.
            exit();
        }
    }
}
