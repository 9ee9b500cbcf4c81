/*
 * Runs the processor's process method; the processor field must be set before run.
 */
package app.analytics;

public final class ProcessorTask implements Runnable {
    public EventProcessor processor;

    @Override
    public final void run() {
        processor.process();
    }
}
